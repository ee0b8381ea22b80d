/*
 * Tracks login state and publishes each change twice, as LiveData and as a StateFlow, both seeded
 * from the stored auth preferences. Login, logout, token refresh and identity calls go through the
 * injected repository. Results are published on GlobalScope coroutines and then passed to the
 * caller's callback, through the CallbackHandler when one is given. Recoverable errors clear the
 * stored auth, require a login prompt and publish a Failure. The optional loginAction and
 * logoutAction hooks run before their state is published, and their errors are swallowed.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrodex.component.data.member.model.IdentityPatchModel
import com.torrodex.login.exception.DktLoginException
import com.torrodex.login.exception.ExceptionMapper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

@Suppress("UNCHECKED_CAST")
class LoginViewModel(
    private val application: Application,
) : KoinComponent {

    /**
     * Koin's inject is lazy, so the repository is resolved on first use, not at construction.
     */
    private val userRepository: DktLoginManager by inject()
    private val preferences: AuthPreferences by inject()

    // Internal mutable state
    private val mutableState: MutableLiveData<LoginResult> = MutableLiveData()
    val state: LiveData<LoginResult> = mutableState

    /**
     * Building this flow already reads preferences during construction, and the init block reads
     * them again for the LiveData.
     */
    private val flow = MutableStateFlow(createInitialState())
    val stateFlow: StateFlow<LoginResult> = flow

    // Invoked after a successful login, before the new state is published
    var loginAction: (suspend (authorized: LoginResult.Success) -> Unit)? = null

    init {
        // postValue is asynchronous, so state.value can still be null right after construction.
        mutableState.postValue(createInitialState())
    }

    private fun createInitialState(): LoginResult {
        val accessToken = preferences.authData.accessToken
        val accountId = preferences.authData.accountId

        // All three checks must pass: isAuthorized true with an accountId of "" still yields
        // Failure.
        return if (
                preferences.authData.isAuthorized &&
                !accessToken.isNullOrEmpty() &&
                !accountId.isNullOrEmpty()
        ) {
            LoginResult.Success(accessToken, accountId)
        } else {
            LoginResult.Failure()
        }
    }

    var logoutAction: (suspend () -> Unit)? = null

    fun isLoggedIn(): Boolean {
        // Reads the LiveData, so it returns false while no value has been delivered yet.
        return state.value?.isLoggedIn() == true
    }

    fun getRefreshedToken(
        force: Boolean = false,
        handler: CallbackHandler? = null,
        callback: ((LoginResult.Success?, DktLoginException?) -> Unit)? = null,
    ) {
        invokeCallbackOrExceptionAfterBlock(handler = handler, callback = callback) {
            userRepository.getRefreshedToken(forceRefresh = force)
        }
    }

    fun getUserInformation(
        handler: CallbackHandler? = null,
        callback: ((LoginResult.IdentityResult?, DktLoginException?) -> Unit)? = null,
    ) {
        invokeCallbackOrExceptionAfterBlock(handler = handler, callback = callback) {
            userRepository.getIdentity()
        }
    }

    private fun <T> invokeCallbackOrExceptionAfterBlock(
        handler: CallbackHandler? = null,
        callback: ((T?, DktLoginException?) -> Unit)?,
        block: suspend () -> T,
    ) {
        GlobalScope.launch {
            block.runCatching {
                invoke()
            }.onSuccess {
                // A Success, such as a refreshed token, arriving while an identity is shown
                // updates that identity object in place. This happens only when the accountId or
                // the scope count differs, and the same object is then republished. Otherwise
                // nothing is published.
                if (it is LoginResult.Success && state.value is LoginResult.IdentityResult) {
                    val currentConnected = state.value as LoginResult.IdentityResult
                    if (
                            currentConnected.accountId != it.accountId ||
                            currentConnected.scopes?.size != it.scopes?.size
                    ) {
                        currentConnected.accountId = it.accountId
                        currentConnected.scopes = it.scopes
                        mutableState.postValue(currentConnected)
                        flow.emit(currentConnected)
                    }
                } else if (
                        !(
                                it is LoginResult.Success &&
                                state.value is LoginResult.Success &&
                                (state.value as LoginResult.Success).accountId ==
                                it.accountId &&
                                (state.value as LoginResult.Success).scopes?.size ==
                                it.scopes?.size
                        )
                ) {
                    // Reached for any result that is not a Success, or for a Success whose
                    // accountId or scope count differs from the current Success. A Success with
                    // the same accountId and 3 scopes against 3 current scopes publishes nothing.
                    mutableState.postValue(it as LoginResult)
                    flow.emit(it as LoginResult)
                }
                // The callback runs inside handler.handle when a handler exists. It is called
                // directly when the handler is null or handle returns null.
                handler?.handle { callback?.invoke(it, null) } ?: callback?.invoke(it, null)
            }.onFailure {
                // Any throwable is mapped to a DktLoginException, whose recoverable flag decides
                // whether state is reset.
                val dktLoginException = ExceptionMapper.INSTANCE.mapDktLoginException(it)
                // Non-recoverable errors leave the published state untouched and only reach the
                // callback.
                if (dktLoginException.recoverable) {
                    userRepository.clearAuthState()
                    userRepository.requireLoginPrompt()
                    mutableState.postValue(LoginResult.Failure(dktLoginException))
                    flow.emit(LoginResult.Failure(dktLoginException))
                }
                handler?.handle { callback?.invoke(null, dktLoginException) }
                    ?: callback?.invoke(null, dktLoginException)
            }
        }
    }

    fun login(
        force: Boolean = false,
        handler: CallbackHandler? = null,
        callback: ((LoginResult.Success?, DktLoginException?) -> Unit)? = null,
    ) {
        // force maps to promptLogin.
        userRepository.startLogin(promptLogin = force) { result, exception ->
            result?.let {
                GlobalScope.launch {
                    // runCatching keeps a failing loginAction from blocking publication and the
                    // callback.
                    runCatching { loginAction?.invoke(it) }
                    mutableState.postValue(it)
                    flow.emit(it)
                    handler?.handle { callback?.invoke(result, null) } ?: callback?.invoke(result, null)
                }
            }
            exception?.let { exception ->
                if(exception.recoverable) {
                    // The reset runs in a coroutine while the callback below runs immediately, so
                    // the caller may see the error before the Failure state is published.
                    GlobalScope.launch {
                        runCatching {
                            userRepository.clearAuthState()
                            userRepository.requireLoginPrompt()
                            mutableState.postValue(LoginResult.Failure(exception))
                            flow.emit(LoginResult.Failure(exception))
                        }
                    }
                }
                handler?.handle { callback?.invoke(null, exception) }
                    ?: callback?.invoke(null, exception)
            }
        }
    }

    fun logout(
        handler: CallbackHandler? = null,
        callback: ((LoginResult.Failure?, DktLoginException?) -> Unit)? = null,
    ) {
        // The Context is resolved from Koin with a single null parameter.
        val ctx by inject<Context>(parameters = { parametersOf(null) })
        if (ctx.isNetworkAvailable()) {
            userRepository.logout {
                GlobalScope.launch {
                    runCatching { logoutAction?.invoke() }
                    mutableState.postValue(it)
                    flow.emit(it)
                    handler?.handle { callback?.invoke(it, null) } ?: callback?.invoke(it, null)
                }
            }
        } else {
            // When offline, the callback is called directly, bypassing the handler, and the state
            // is left unchanged.
            callback?.invoke(
                null,
                DktLoginException.NetworkUnavailableException(
                    Throwable("Need to be connected to invalidate current token on server side")
                )
            )
        }
    }

    fun updateIdentity(
        identity: IdentityPatchModel,
        handler: CallbackHandler? = null,
        callback: ((LoginResult.IdentityResult?, DktLoginException?) -> Unit)? = null,
    ) {
        invokeCallbackOrExceptionAfterBlock(handler = handler, callback = callback) {
            userRepository.updateIdentity(identity)
        }
    }

    fun openAccount() {
        // Opens the repository's support page using the application context.
        userRepository.openSupportPage(application)
    }

    fun closeAccount() {
        // Opens the repository's terms page using the application context.
        userRepository.openTermsPage(application)
    }
}
