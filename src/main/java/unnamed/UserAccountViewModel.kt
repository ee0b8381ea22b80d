/*
 * Backs a user account screen by publishing a display name and a logout result as LiveData. Logout
 * runs on the io scheduler and reports true or false on the main thread. A refresh loads user info
 * on the computation scheduler, then always reads the stored record from the database to build the
 * name, whether loading succeeded or failed. onCleared disposes the pending logout and the support
 * manager.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrodex.decathlonconnect.log.Logger
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class UserAccountViewModel(
        private val mPreferencesAccountManager: AccountProvider,
        private val databaseUserManager: DatabaseUserManager,
        private val zendeskManager: ZendeskSupportManager,
        private val accountManager: AccountRepository,
        private val updateDatabaseUserInfoUseCase: UserInfoRepository,
        private val loginViewModel: LoginViewModel
) : BaseViewModel<Any>() {

    companion object {
        private val TAG = UserAccountViewModel::class.java.simpleName
    }

    private var userInfoDisposable: Disposable? = null
    /**
     * Holds the current logout subscription so a repeated logout or onCleared can cancel it.
     */
    private var logoutDisposable: Disposable? = null
    private val _logoutSuccess = MutableLiveData<Boolean>()
    val logoutSuccess : LiveData<Boolean> = _logoutSuccess
    private val _displayName = MutableLiveData<String>()
    val displayName : LiveData<String> = _displayName

    private fun notifyLogoutSuccess(){
        Logger.info(TAG, "Logout successful")
        _logoutSuccess.value = true
    }
    fun onLogoutClicked(){
        logout()
    }
    fun showStoredUserInfo() {
        // Looks up the stored record by the ldid from preferences; when none is found, displayName
        // keeps its previous value.
        val storedUserInfo = databaseUserManager.getUserInfo(mPreferencesAccountManager.getUserLdid())
        if (storedUserInfo != null) {
            updateDisplayName(storedUserInfo)
        }
    }
    fun logout() {
        // Disposing first cancels an earlier logout still running, so only the latest call posts a
        // result.
        logoutDisposable?.dispose()
        logoutDisposable = accountManager.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
               .subscribe(
                { notifyLogoutSuccess() },
                { _logoutSuccess.value = false }
            )
    }
    fun refreshUserInfo() {
        val ldid = mPreferencesAccountManager.getUserLdid()
        updateDatabaseUserInfoUseCase.loadUserInfo(ldid)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {
                        AppLogger.debug(this, "refreshUserInfo() subscribed")
                    }
                    override fun onComplete() {
                        // Success and error both end here, so the shown name always comes from the
                        // database copy.
                        showStoredUserInfo()
                        AppLogger.debug(this, "refreshUserInfo() complete")
                    }
                    override fun onError(error: Throwable) {
                        showStoredUserInfo() //Use cache
                        AppLogger.logError(this, "refreshUserInfo() error", error)
                    }
                })
    }
    /**
     * Adds the space only when both parts exist: "Ana" and "Ruiz" give "Ana Ruiz", a null first
     * name with "Ruiz" gives "Ruiz", and both null give "".
     */
    private fun updateDisplayName(userInfo: DatabaseUserInfo) {
        val builder = StringBuilder()
        if (userInfo.firstName != null) {
            builder.append(userInfo.firstName)
        }
        if (userInfo.lastName != null) {
            if (builder.toString().isNotEmpty()) {
                builder.append(" ")
            }
            builder.append(userInfo.lastName)
        }
        _displayName.value = builder.toString()
    }

    override fun onCleared() {
        userInfoDisposable?.dispose()
        logoutDisposable?.dispose()
        // The support manager is released together with the subscriptions before base cleanup
        // runs.
        zendeskManager.dispose()
        super.onCleared()
    }
}
