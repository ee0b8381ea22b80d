/*
 * Picks the first screen of the app and publishes it as a ViewState through LiveData. onResumed
 * starts route() on an io thread: route refreshes local data, then nextScreen checks the account
 * step by step, and publish delivers the answer on the main thread. publish, onPaused and
 * onAccountSetupResult share routingDisposable, closed and setupStep. A step screen (CGU, HEIGHT,
 * IDENTITY) leaves routing open for the next resume, while HOME, PAIRING, LOGIN and CLOSE end it.
 * onAccountSetupResult must run before the splash resumes; otherwise a resume routes to the left
 * step again instead of closing.
 */
package com.torrodex.decathlonconnect.screens.splashscreen

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.torrodex.decathlonconnect.log.Logger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AccountProvider
import unnamed.AccountRequestsManager
import unnamed.DatabaseDeviceManager
import unnamed.DatabaseNotificationsManager
import unnamed.DatabaseUserManager
import unnamed.DeviceSyncTask
import unnamed.LinkdataRepository
import unnamed.LoginViewModel
import unnamed.PreferencesAppManager
import unnamed.UserInfoRepository
import unnamed.UserMeasureSyncer

/**
 * Decides where the app goes from the launcher: login when no account is signed in, then the
 * terms (CGU), the body setup (height) and the identity steps the account still lacks, then home
 * when the account has a device or the user chose to go on without one, pairing otherwise.
 */
class SplashscreenViewModel(
    private val application: Application,
    private val loginViewModel: LoginViewModel,
    private val versionIncreaseChecksUseCase: DeviceSyncTask,
    private val updateLocalMeasuresFromStdUseCase: UserMeasureSyncer,
    private val updateDatabaseUserInfoUseCase: UserInfoRepository,
    private val preferencesAppManager: PreferencesAppManager,
    private val preferencesAccountManager: AccountProvider,
    private val linkdataRequestsManager: LinkdataRepository,
    private val databaseDeviceManager: DatabaseDeviceManager,
    private val databaseNotificationsManager: DatabaseNotificationsManager,
    private val databaseUserManager: DatabaseUserManager,
    private val accountRequestsManager: AccountRequestsManager,
) {
    companion object {
        private val TAG = SplashscreenViewModel::class.java.simpleName
    }

    /**
     * HOME, PAIRING, LOGIN and CLOSE are final, because publish sets closed for them. CGU, HEIGHT
     * and IDENTITY open a step screen, and routing starts again when the splash resumes.
     */
    enum class ViewState { HOME, PAIRING, LOGIN, CGU, HEIGHT, IDENTITY, CLOSE }

    private val viewState = MutableLiveData<ViewState>()
    private var routingDisposable: Disposable? = null
    /**
     * Stays 0 until fetchUserStorage succeeds. When that call fails, CGU is still published with
     * whatever id was stored before.
     */
    private var cguStorageId = 0

    // The identity screen is offered once; coming back from it goes on with the next step.
    private var identityOffered = false
    /**
     * Set once a final state is published; from then on onResumed starts no routing.
     */
    private var closed = false
    /**
     * The CGU or HEIGHT step last published; onAccountSetupResult reads it and then clears it.
     */
    private var setupStep: ViewState? = null

    fun observe(owner: LifecycleOwner, observer: (ViewState) -> Unit) {
        viewState.observe(owner, SplashObserverWrapper(SplashViewStateObserver(observer)))
    }

    fun getCguStorageId(): Int = cguStorageId

    fun onResumed() {
        // At most one routing runs at a time. Each resume after a step screen starts a fresh
        // route, which reads the preferences again.
        if (!closed && routingDisposable == null) {
            routingDisposable = route()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ publish(it) }, {
                    // Any error escaping route ends on LOGIN, a final state.
                    Logger.logThrowable(TAG, "route :: error while choosing the first screen", it)
                    publish(ViewState.LOGIN)
                })
        }
    }

    fun onPaused() {
        // A result never arrives while paused; the next resume routes again from the start,
        // migrations and refreshes included.
        routingDisposable?.dispose()
        routingDisposable = null
    }

    /**
     * The account setup screen came back: if the step it was opened for is still not done, the
     * user left it and the app closes; otherwise routing goes on when the splash resumes.
     */
    fun onAccountSetupResult() {
        // The else branch covers no step at all and IDENTITY, so leaving the identity screen never
        // closes the app. Routing goes on, and because identityOffered is set, the identity check
        // is skipped next time.
        val left = when (setupStep) {
            ViewState.CGU -> !preferencesAccountManager.isTermsValidated()
            ViewState.HEIGHT -> !preferencesAccountManager.hasCompletedFirstConnection()
            else -> false
        }
        // Cleared so a second result cannot repeat the check for a step already handled.
        setupStep = null
        if (left) {
            publish(ViewState.CLOSE)
        }
    }

    private fun publish(state: ViewState) {
        // Cleared for every state so that after a step screen, the next onResumed may route again.
        routingDisposable = null
        if (state == ViewState.CGU || state == ViewState.HEIGHT) {
            setupStep = state
        }
        if (state == ViewState.CLOSE || state == ViewState.HOME || state == ViewState.PAIRING || state == ViewState.LOGIN) {
            closed = true
        }
        viewState.value = state
    }

    /**
     * A signed-out user gets LOGIN at once, with no migrations or refreshes. Single.defer makes
     * nextScreen read the preferences only after the refreshes have finished, not while the chain
     * is being built.
     */
    private fun route(): Single<ViewState> {
        if (!loginViewModel.stateFlow.value.isLoggedIn()) {
            return Single.just(ViewState.LOGIN)
        }
        val accountId = preferencesAccountManager.getAccountId()
        // The migrations are local; the account info and measures refresh from the server and
        // the app goes on with what is stored when they fail.
        return versionIncreaseChecksUseCase.runMigrations()
            .onErrorComplete()
            .andThen(updateDatabaseUserInfoUseCase.loadUserInfo(accountId).onErrorComplete())
            .andThen(updateLocalMeasuresFromStdUseCase.syncUserMeasures(accountId).onErrorComplete())
            .andThen(Single.defer { nextScreen(accountId) })
    }

    /**
     * The checks run in a fixed order: terms, then first connection, then identity, then devices.
     * Each call returns the first step still missing, for example HEIGHT when the terms are
     * validated but the first connection is not complete.
     */
    private fun nextScreen(accountId: String): Single<ViewState> {
        if (!preferencesAccountManager.isTermsValidated()) {
            // Terms not yet validated: the user's storage is fetched for its id, and CGU is
            // returned even when the fetch fails.
            return linkdataRequestsManager.fetchUserStorage()
                .map { storage ->
                    cguStorageId = storage.id
                    ViewState.CGU
                }
                .onErrorReturnItem(ViewState.CGU)
        }
        if (!preferencesAccountManager.hasCompletedFirstConnection()) {
            return Single.just(ViewState.HEIGHT)
        }
        // Offered only once per view model. If the user comes back from the identity screen with
        // the profile still incomplete, the next route goes straight to the device check.
        if (!identityOffered && !hasCompleteIdentity(accountId)) {
            identityOffered = true
            return Single.just(ViewState.IDENTITY)
        }
        // With a device, or with onboarding finished, the user goes HOME; otherwise PAIRING. A
        // failed device lookup also gives PAIRING.
        return databaseDeviceManager.hasUserDevice(accountId)
            .map { hasDevice -> if (hasDevice || preferencesAppManager.isOnboardingFinished()) ViewState.HOME else ViewState.PAIRING }
            .onErrorReturnItem(ViewState.PAIRING)
    }

    // Identity = first and last name, birth date and gender, as the complete-profile screen asks.
    private fun hasCompleteIdentity(accountId: String): Boolean {
        // No stored user info counts as an incomplete identity. A birth date of 0 counts as unset.
        val userInfo = databaseUserManager.getUserInfo(accountId) ?: return false
        return !userInfo.firstName.isNullOrEmpty() && !userInfo.lastName.isNullOrEmpty() &&
            userInfo.birthDate != 0L && !userInfo.gender.isNullOrEmpty()
    }
}
