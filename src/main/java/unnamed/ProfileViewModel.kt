/*
 * Drives a StateFlow of LoginState from two actions: loading the signed-in identity and saving an
 * edited one through DktLoginManager. Both set Idle at once, then run the login call in
 * viewModelScope, so the call is cancelled when the view model is cleared. Each ends in Logged, or
 * in Error with the exception mapped by ExceptionMapper.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrodex.component.data.member.model.IdentityPatchModel
import com.torrodex.login.exception.ExceptionMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * State of the profile completion form: Empty until the identity is asked for, Idle while a call
 * runs, Logged with the identity read or saved, Error with the reason of a failed call.
 */
class ProfileViewModel(private val loginManager: DktLoginManager) : ViewModel() {

    /**
     * Starts at Empty; state exposes this same flow as read-only.
     */
    private val mutableState = MutableStateFlow<LoginState>(LoginState.Empty.instance)
    val state: StateFlow<LoginState> = mutableState

    /**
     * Loads the signed-in user's identity; with nobody signed in there is nothing to complete and
     * [close] is called.
     */
    fun onEmpty(close: () -> Unit) {
        // Checked before any state change, so with nobody signed in the state stays Empty and
        // close runs synchronously.
        if (!loginManager.isAuthorized()) {
            close()
            return
        }
        mutableState.value = LoginState.Idle.instance
        viewModelScope.launch {
            // Any exception from getIdentity becomes Error. On success, the nested
            // identity.identity of the response is wrapped in Logged.
            mutableState.value = runCatching { LoginState.Logged(loginManager.getIdentity().identity.identity) }
                .getOrElse { LoginState.Error(ExceptionMapper.INSTANCE.mapDktLoginException(it)) }
        }
    }

    /** Sends the completed identity; [onSaved] runs once the server has taken it. */
    fun saveProfile(model: IdentityPatchModel, onSaved: () -> Unit) {
        mutableState.value = LoginState.Idle.instance
        viewModelScope.launch {
            // No authorization check here. On failure the state becomes Error and onSaved never
            // runs; on success Logged is set before onSaved, so the callback already finds the
            // saved identity in state.
            runCatching { loginManager.updateIdentity(model) }
                .onSuccess {
                    mutableState.value = LoginState.Logged(it.identity.identity)
                    onSaved()
                }
                .onFailure { mutableState.value = LoginState.Error(ExceptionMapper.INSTANCE.mapDktLoginException(it)) }
        }
    }
}
