/*
 * Drives the login screen through a LiveData ViewState: connect sets CONNECTING and starts the
 * login, and every later step ends by setting one state the screen reacts to. After login the
 * session is checked and an unknown account is fetched and stored. The terms, then the
 * first-connection body setup, then the identity, and finally the presence of a device decide
 * between GDPR, BODY_SETUP, IDENTITY, PAIRING and DASHBOARD, and failures fall back to IDLE. The
 * static helpers take the model as a parameter and are where the observer classes
 * (LoginCompletionObserver, CguCheckObserver) call back in. cguStorageId and gdprDisposable are
 * the state those helpers share.
 */
package com.torrodex.decathlonconnect.screens.firstconnection;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torrodex.decathlonconnect.log.Logger;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.AccountManager;
import unnamed.AccountProvider;
import unnamed.AccountRequestsManager;
import unnamed.ActivityArgs;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserInfo;
import unnamed.DatabaseUserManager;
import unnamed.FirebaseAnalyticsManager;
import unnamed.LinkdataRepository;
import unnamed.LoginViewModel;
import unnamed.MeasureSaveRepository;
import unnamed.PreferencesAppManager;
import unnamed.UserAccountSyncUseCase;
import unnamed.UserInfoRepository;

/**
 * Login screen logic: signs the user in, makes sure the account is known on this phone, checks
 * the terms (CGU and privacy notice), then tells the screen where to go: body setup, identity,
 * pairing or the dashboard.
 */
public final class ConnectionViewModel {

    public static final String TAG = "ConnectionViewModel";

    public enum ViewState { PAIRING, DASHBOARD, BODY_SETUP, GDPR, IDENTITY, CONNECTING, IDLE }

    public final LoginViewModel loginViewModel;
    public final FirebaseAnalyticsManager firebaseAnalyticsManager;
    public final LinkdataRepository linkdataRequestsManager;
    public final AccountProvider preferencesAccountManager;
    public final DatabaseUserManager databaseUserManager;
    public final DatabaseDeviceManager databaseDeviceManager;
    public final PreferencesAppManager preferencesAppManager;
    public final UserAccountSyncUseCase manageSportTrackingDataAccountUseCase;
    public final UserInfoRepository updateDatabaseUserInfoUseCase;
    public final AccountManager accountManager;
    public final AccountRequestsManager accountRequestsManager;
    public final MeasureSaveRepository updateUserMeasuresUseCase;

    /**
     * Starts at IDLE. LiveData.setValue must be called on the main thread, which is why every
     * chain below observes on the main thread before it sets a state.
     */
    public final MutableLiveData<ViewState> state = new MutableLiveData<>(ViewState.IDLE);
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept apart from disposables and read or replaced only through getGdprDisposable and
     * setGdprDisposable.
     */
    public Disposable gdprDisposable;
    /**
     * showCguScreen sets this before it posts GDPR, so the screen can read it when it reacts to
     * that state.
     */
    public int cguStorageId;

    public ConnectionViewModel(LoginViewModel loginViewModel, FirebaseAnalyticsManager firebaseAnalyticsManager,
                               LinkdataRepository linkdataRequestsManager, AccountProvider preferencesAccountManager,
                               DatabaseUserManager databaseUserManager, DatabaseDeviceManager databaseDeviceManager,
                               PreferencesAppManager preferencesAppManager,
                               UserAccountSyncUseCase manageSportTrackingDataAccountUseCase,
                               UserInfoRepository updateDatabaseUserInfoUseCase, AccountManager accountManager,
                               AccountRequestsManager accountRequestsManager,
                               MeasureSaveRepository updateUserMeasuresUseCase) {
        this.loginViewModel = loginViewModel;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
        this.linkdataRequestsManager = linkdataRequestsManager;
        this.preferencesAccountManager = preferencesAccountManager;
        this.databaseUserManager = databaseUserManager;
        this.databaseDeviceManager = databaseDeviceManager;
        this.preferencesAppManager = preferencesAppManager;
        this.manageSportTrackingDataAccountUseCase = manageSportTrackingDataAccountUseCase;
        this.updateDatabaseUserInfoUseCase = updateDatabaseUserInfoUseCase;
        this.accountManager = accountManager;
        this.accountRequestsManager = accountRequestsManager;
        this.updateUserMeasuresUseCase = updateUserMeasuresUseCase;
    }

    public final void observeState(LifecycleOwner owner, Function1<? super ViewState, Unit> observer) {
        // LiveData hands the current state on subscription and each later change while owner is
        // active; the wrappers pass every value on to observer.
        state.observe(owner, new FunctionObserver(new ViewStateConsumer(observer)));
    }

    public final int getCguStorageId() {
        return cguStorageId;
    }

    /**
     * Opens the login page; once signed in, the user's identity is fetched and the account checked
     * (LoginCompletionObserver, LoginResultHandler).
     */
    public final void connect(ActivityArgs action) {
        // Set before the login starts, so the screen shows progress at once.
        state.setValue(ViewState.CONNECTING);
        // Bridges the callback-style login into a Completable: a non-null result completes it;
        // otherwise it fails with the exception given, or an IllegalStateException when there is
        // none. tryOnError drops the error when the subscriber is already disposed instead of
        // routing it to the global error handler.
        Completable login = Completable.create(emitter -> loginViewModel.login(true, null, (result, exception) -> {
            if (result != null) {
                emitter.onComplete();
            } else {
                emitter.tryOnError(exception != null ? exception : new IllegalStateException("login failed"));
            }
            return Unit.INSTANCE;
        }));
        // LoginCompletionObserver gets the outcome on the main thread, and the subscription is
        // kept in disposables.
        disposables.add(login.observeOn(AndroidSchedulers.mainThread()).subscribeWith(new LoginCompletionObserver(this, action)));
    }

    /**
     * The complete-profile screen came back: the identity step is done, the device decides.
     */
    public final void onSdkProfileCompleted() {
        openHomeOrPairing();
    }

    public static final AccountProvider getCguPreferences(ConnectionViewModel model) {
        return model.preferencesAccountManager;
    }

    public static final AccountManager getUserRepository(ConnectionViewModel model) {
        return model.accountManager;
    }

    public static final AccountRequestsManager getAccountStore(ConnectionViewModel model) {
        return model.accountRequestsManager;
    }

    public static final LoginViewModel getLoginClient(ConnectionViewModel model) {
        return model.loginViewModel;
    }

    public static final Disposable getGdprDisposable(ConnectionViewModel model) {
        return model.gdprDisposable;
    }

    public static final void setGdprDisposable(ConnectionViewModel model, Disposable disposable) {
        model.gdprDisposable = disposable;
    }

    public static final void onConnectionFailed(ConnectionViewModel model, ActivityArgs action) {
        // Logs which ActivityArgs failed and returns the screen to IDLE.
        Logger.debug(TAG, "connection failed on " + action);
        model.state.setValue(ViewState.IDLE);
    }

    public static final void onIntentUrlError(ConnectionViewModel model) {
        model.state.setValue(ViewState.IDLE);
    }

    /**
     * The session is checked first; the terms then decide (CguCheckObserver).
     */
    public static final void openNextScreen(ConnectionViewModel model) {
        // The observer form of subscribe returns nothing, so this check is not tracked in
        // disposables; CguCheckObserver receives the result on the main thread.
        model.accountRequestsManager.checkAuthorization()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CguCheckObserver(model));
    }

    /**
     * An account this phone does not know yet: its Sports-Tracking-Data account, user info and
     * measures are fetched and kept before going on.
     */
    public static final void onUnknownAccount(ConnectionViewModel model) {
        // Three steps run in strict order, each only after the previous one completes: the account
        // sync, then the user info load, then the measures fetch and save, with the fixed list of
        // measure types passed as given. defer makes the later steps read getAccountId when they
        // run, after the sync, not when the chain is built. Success re-enters openNextScreen so
        // the now-known account goes through the session and terms check; any failure skips the
        // remaining steps, logs and returns to IDLE.
        model.disposables.add(model.manageSportTrackingDataAccountUseCase.syncUserAccount()
                .andThen(Completable.defer(() -> model.updateDatabaseUserInfoUseCase
                        .loadUserInfo(model.preferencesAccountManager.getAccountId())))
                .andThen(Completable.defer(() -> model.linkdataRequestsManager.fetchMeasuresForTypes(27, 181, 3, 28, 208, 25, 26)
                        .flatMapCompletable(measures -> model.updateUserMeasuresUseCase
                                .createSaveMeasuresCompletable(measures, model.preferencesAccountManager.getAccountId()))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> openNextScreen(model), error -> {
                    Logger.logThrowable(TAG, "onUnknownAccount :: error while fetching the account", error);
                    model.state.setValue(ViewState.IDLE);
                }));
    }

    /**
     * Clears both the terms acceptance and the privacy acceptance, so both must be accepted again.
     */
    public static final void resetCguValidation(ConnectionViewModel model) {
        model.preferencesAccountManager.clearCguValidation();
        model.preferencesAccountManager.clearPrivacyValidation();
    }

    public static final void showCguScreen(ConnectionViewModel model, int storageId) {
        model.cguStorageId = storageId;
        model.state.setValue(ViewState.GDPR);
    }

    /**
     * Terms accepted: the body setup and the identity come before the device.
     */
    public static final void completeAuthorization(ConnectionViewModel model) {
        // Checked in order: body setup first, identity second, the device last. Each branch sets
        // exactly one state.
        if (!model.preferencesAccountManager.hasCompletedFirstConnection()) {
            model.state.setValue(ViewState.BODY_SETUP);
        } else if (!model.hasCompleteIdentity()) {
            model.state.setValue(ViewState.IDENTITY);
        } else {
            model.openHomeOrPairing();
        }
    }

    // Identity = first and last name, birth date and gender, as the complete-profile screen asks.
    public final boolean hasCompleteIdentity() {
        // A missing user row counts as incomplete, and a birth date of 0 counts as unset, so a row
        // with names and gender but birthDate 0 leads to IDENTITY.
        DatabaseUserInfo userInfo = databaseUserManager.getUserInfo(preferencesAccountManager.getAccountId());
        return userInfo != null && !isEmpty(userInfo.getFirstName()) && !isEmpty(userInfo.getLastName())
                && userInfo.getBirthDate() != 0L && !isEmpty(userInfo.getGender());
    }

    /**
     * Null and "" are empty, but a whitespace-only " " is not.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public final void openHomeOrPairing() {
        // A lookup error is treated like having no device and leads to PAIRING, and the
        // subscription is kept in disposables.
        Single<Boolean> hasDevice = databaseDeviceManager.hasUserDevice(preferencesAccountManager.getAccountId());
        disposables.add(hasDevice
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(device -> state.setValue(device ? ViewState.DASHBOARD : ViewState.PAIRING),
                        error -> state.setValue(ViewState.PAIRING)));
    }
}
