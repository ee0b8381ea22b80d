/*
 * Gives screens the member identity and session through a login manager taken from the global Koin
 * container. The suspending calls return the identity and let the manager's exceptions propagate.
 * fetchUserState launches its own main-thread coroutine, maps the token refresh outcome to a
 * UserState and reports it through a callback.
 */
package unnamed

import android.app.Activity
import com.torrodex.component.data.member.model.IdentityPatchModel
import com.torrodex.component.data.member.model.IdentityResponse
import com.torrodex.login.exception.DktLoginException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The member's identity and session, through the app's login manager: reads and updates the
 * identity, and checks the session by refreshing its tokens.
 */
class UserStateStore private constructor() {

    /**
     * Resolved on first use rather than at construction, so create() itself never touches Koin.
     */
    private val loginManager: DktLoginManager by lazy { GlobalContext.get().get() }

    suspend fun identity(): IdentityResponse = loginManager.getIdentity().identity

    /**
     * The identity as a value to wait on outside coroutines; the request starts when it is first awaited.
     */
    fun fetchIdentity(): Deferred<IdentityResponse> = MainScope().async(start = CoroutineStart.LAZY) { identity() }

    suspend fun updateIdentity(model: IdentityPatchModel): IdentityResponse = loginManager.updateIdentity(model).identity

    /**
     * Refreshes the tokens (always when [forceRefresh]) and answers on the main thread: LoggedIn
     * when the session holds, otherwise why it doesn't.
     */
    fun fetchUserState(activity: Activity, forceRefresh: Boolean, callback: (UserState) -> Unit) {
        // Each call opens a fresh MainScope that nothing cancels, so the coroutine finishes even
        // after the activity closes; only the check below decides whether the callback runs.
        MainScope().launch {
            val state = try {
                loginManager.getRefreshedToken(forceRefresh)
                UserState.LoggedIn
            } catch (exception: DktLoginException.InvalidGrantException) {
                UserState.InvalidGrant
            } catch (exception: DktLoginException.UnauthorizedClientException) {
                UserState.Expired
            } catch (exception: DktLoginException.MissingScopeRequired) {
                UserState.MissingReadScope
            } catch (exception: Throwable) {
                // Must stay the last catch, since Throwable would also match the login exceptions
                // above; any other failure ends as LoggedOut.
                UserState.LoggedOut
            }
            // When the activity is finishing, the state is dropped and the callback is never
            // called.
            if (!activity.isFinishing) {
                callback(state)
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(): UserStateStore = UserStateStore()
    }
}
