/*
 * Holds the completion screen's state in LiveData that the screen observes, each private
 * MutableLiveData exposed read-only through a getter. load and submit set loading, run the
 * repository call in viewModelScope, publish a success or route the failure, and then clear
 * loading. Failures are first mapped to DktLoginException. onFailure is shared and receives the
 * scope state and error wrapper that fit the call.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.torrodex.component.data.member.model.Identity
import com.torrodex.component.data.member.model.IdentityPatchModel
import com.torrodex.login.exception.DktLoginException
import com.torrodex.login.exception.ExceptionMapper
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Loads and saves the identity of the completion screen. Field errors of the server go to their
 * field; a refused session asks for the user state; a missing scope is a user state error; any
 * other failure is an error response the screen offers to retry.
 */
class CompleteUserInformationViewModel(private val repository: UserStateStore) : ViewModel() {

    /**
     * LoadError and SubmitError carry the same exception; their class tells the screen which call
     * failed.
     */
    sealed class ErrorResponse(val exception: DktLoginException)
    class LoadError(exception: DktLoginException) : ErrorResponse(exception)
    class SubmitError(exception: DktLoginException) : ErrorResponse(exception)

    private val identity = MutableLiveData<UserState>()
    private val loading = MutableLiveData<Boolean>()
    /**
     * Holds the result of submit, kept apart from identity, which only load sets.
     */
    private val saved = MutableLiveData<UserState>()
    private val birthdateError = MutableLiveData<String>()
    private val firstNameError = MutableLiveData<String>()
    private val lastNameError = MutableLiveData<String>()
    private val errorResponse = MutableLiveData<ErrorResponse>()
    private val userStateError = MutableLiveData<UserState>()
    private val userStateRequest = MutableLiveData<Boolean>()

    fun identityState(): LiveData<UserState> = identity
    fun loading(): LiveData<Boolean> = loading
    fun savedState(): LiveData<UserState> = saved
    fun birthdateErrors(): LiveData<String> = birthdateError
    fun firstNameErrors(): LiveData<String> = firstNameError
    fun lastNameErrors(): LiveData<String> = lastNameError
    fun errorResponses(): LiveData<ErrorResponse> = errorResponse
    fun userStateErrors(): LiveData<UserState> = userStateError
    fun userStateRequests(): LiveData<Boolean> = userStateRequest

    fun load() {
        loading.value = true
        // viewModelScope runs on the main dispatcher, so the LiveData value setters after the
        // suspending call run on the main thread, as setting value requires.
        viewModelScope.launch {
            runCatching { repository.identity() }
                .onSuccess { identity.value = UserState.Success(it) }
                .onFailure {
                    val exception = ExceptionMapper.INSTANCE.mapDktLoginException(it)
                    onFailure(exception, UserState.MissingReadScope, LoadError(exception))
                }
            // Reached after either branch, since runCatching keeps the failure from propagating,
            // so loading goes back to false on success and on failure.
            loading.value = false
        }
    }

    fun submit(lastName: String, firstName: String, birthdate: Date, gender: Identity.Gender) {
        loading.value = true
        viewModelScope.launch {
            runCatching { repository.updateIdentity(IdentityPatchModel(birthdate, gender, firstName, lastName)) }
                .onSuccess { saved.value = UserState.Success(it) }
                .onFailure {
                    val exception = ExceptionMapper.INSTANCE.mapDktLoginException(it)
                    // Name and age errors go only to their field's LiveData, as
                    // exception.toString(), and never reach onFailure. For example,
                    // FirstNameRequired sets firstNameError and leaves errorResponse unchanged.
                    when (exception) {
                        is DktLoginException.FamilyNameTooLong, is DktLoginException.FamilyNameRequired,
                        is DktLoginException.FamilyNameErrorRegex -> lastNameError.value = exception.toString()
                        is DktLoginException.FirstNameTooLong, is DktLoginException.FirstNameRequired,
                        is DktLoginException.FirstNameErrorRegex -> firstNameError.value = exception.toString()
                        is DktLoginException.UnderAge, is DktLoginException.AboveAge, is DktLoginException.AgeMinYears,
                        is DktLoginException.AgeRequired -> birthdateError.value = exception.toString()
                        else -> onFailure(exception, UserState.MissingWriteScope, SubmitError(exception))
                    }
                }
            loading.value = false
        }
    }

    /**
     * UnauthorizedClientException or AccessDeniedException asks for the user state,
     * MissingScopeRequired posts the given scope state, and anything else posts the error.
     * Example: MissingScopeRequired during load posts MissingReadScope, and during submit it posts
     * MissingWriteScope.
     */
    private fun onFailure(exception: DktLoginException, missingScope: UserState, error: ErrorResponse) {
        when (exception) {
            is DktLoginException.UnauthorizedClientException, is DktLoginException.AccessDeniedException -> userStateRequest.value = true
            is DktLoginException.MissingScopeRequired -> userStateError.value = missingScope
            else -> errorResponse.value = error
        }
    }
}

/**
 * Returns a new CompleteUserInformationViewModel with the repository whatever modelClass names;
 * the cast is unchecked, so it fits only requests for that class.
 */
class CompleteUserInformationViewModelFactory(private val repository: UserStateStore) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CompleteUserInformationViewModel(repository) as T
}
