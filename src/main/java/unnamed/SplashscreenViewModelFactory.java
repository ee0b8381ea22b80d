/*
 * Builds a SplashscreenViewModel from the application and eleven collaborators. Each of the twelve
 * arguments is checked for null first, and all are then passed to the constructor in the order
 * they were received. The factory holds no state, so one instance can create any number of view
 * models.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import com.torrodex.decathlonconnect.screens.splashscreen.SplashscreenViewModel;

public final class SplashscreenViewModelFactory {

    /**
     * Parameter names do not always match their declared types; for example,
     * versionIncreaseChecksUseCase is a DeviceSyncTask. Match arguments by position and type when
     * calling, not by name.
     */
    public final SplashscreenViewModel createSplashscreenViewModel(Application application,
                                                                   LoginViewModel loginViewModel,
                                                                   DeviceSyncTask versionIncreaseChecksUseCase,
                                                                   UserMeasureSyncer updateLocalMeasuresFromStdUseCase,
                                                                   UserInfoRepository updateDatabaseUserInfoUseCase,
                                                                   PreferencesAppManager preferencesAppManager,
                                                                   AccountProvider preferencesAccountManager,
                                                                   LinkdataRepository linkdataRequestsManager,
                                                                   DatabaseDeviceManager databaseDeviceManager,
                                                                   DatabaseNotificationsManager databaseNotificationsManager,
                                                                   DatabaseUserManager databaseUserManager,
                                                                   AccountRequestsManager accountRequestsManager) {

        // Intrinsics.checkNotNullParameter throws on the first null argument, so no view model is
        // built if any argument is missing. The string is only the parameter name used in the
        // error message.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(loginViewModel, "loginViewModel");
        Intrinsics.checkNotNullParameter(versionIncreaseChecksUseCase, "versionIncreaseChecksUseCase");
        Intrinsics.checkNotNullParameter(updateLocalMeasuresFromStdUseCase, "updateLocalMeasuresFromStdUseCase");
        Intrinsics.checkNotNullParameter(updateDatabaseUserInfoUseCase, "updateDatabaseUserInfoUseCase");
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
        Intrinsics.checkNotNullParameter(linkdataRequestsManager, "linkdataRequestsManager");
        Intrinsics.checkNotNullParameter(databaseDeviceManager, "databaseDeviceManager");
        Intrinsics.checkNotNullParameter(databaseNotificationsManager, "databaseNotificationsManager");
        Intrinsics.checkNotNullParameter(databaseUserManager, "databaseUserManager");
        Intrinsics.checkNotNullParameter(accountRequestsManager, "accountRequestsManager");
        // Arguments go in the same order as this method's parameters, so the constructor's
        // parameter order fixes the order here. Every argument has a distinct type, so a swap
        // between two of them would not compile.
        return new SplashscreenViewModel(application, loginViewModel, versionIncreaseChecksUseCase,
                updateLocalMeasuresFromStdUseCase, updateDatabaseUserInfoUseCase, preferencesAppManager,
                preferencesAccountManager, linkdataRequestsManager, databaseDeviceManager,
                databaseNotificationsManager, databaseUserManager, accountRequestsManager);

    }

}
