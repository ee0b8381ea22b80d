/*
 * Factory for the first-connection screen's view model. It takes twelve collaborators from the
 * dependency graph, rejects any null through Kotlin's Intrinsics checks and passes them unchanged
 * to ConnectionViewModel. Every call builds a new view model, and nothing is cached.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.torrodex.decathlonconnect.screens.firstconnection.ConnectionViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Creates ConnectionViewModel from twelve dependencies and keeps no state of its own.
 */
public final class ConnectionModule {
    /**
     * Several parameter names differ from their types: linkdataRequestsManager is a
     * LinkdataRepository and updateUserMeasuresUseCase is a MeasureSaveRepository. The types
     * decide what the graph supplies, and the names only appear in the null-check messages.
     */
    @NotNull
    public final ConnectionViewModel createConnectionViewModel(@NotNull LoginViewModel loginViewModel, @NotNull FirebaseAnalyticsManager firebaseAnalyticsManager, @NotNull LinkdataRepository linkdataRequestsManager, @NotNull AccountProvider preferencesAccountManager, @NotNull DatabaseUserManager databaseUserManager, @NotNull DatabaseDeviceManager databaseDeviceManager, @NotNull PreferencesAppManager preferencesAppManager, @NotNull UserAccountSyncUseCase manageSportTrackingDataAccountUseCase,  @NotNull UserInfoRepository updateDatabaseUserInfoUseCase, @NotNull AccountManager accountManager, @NotNull AccountRequestsManager accountRequestsManager, @NotNull MeasureSaveRepository updateUserMeasuresUseCase) {
        // Arguments are checked in declaration order, so a null fails with that parameter's name
        // before anything is built.
        Intrinsics.checkNotNullParameter(loginViewModel, "loginViewModel");
        Intrinsics.checkNotNullParameter(firebaseAnalyticsManager, "firebaseAnalyticsManager");
        Intrinsics.checkNotNullParameter(linkdataRequestsManager, "linkdataRequestsManager");
        Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
        Intrinsics.checkNotNullParameter(databaseUserManager, "databaseUserManager");
        Intrinsics.checkNotNullParameter(databaseDeviceManager, "databaseDeviceManager");
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        // Example: with every earlier argument present, a null UserAccountSyncUseCase fails on
        // this line, and the message names manageSportTrackingDataAccountUseCase.
        Intrinsics.checkNotNullParameter(manageSportTrackingDataAccountUseCase, "manageSportTrackingDataAccountUseCase");
        Intrinsics.checkNotNullParameter(updateDatabaseUserInfoUseCase, "updateDatabaseUserInfoUseCase");
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        Intrinsics.checkNotNullParameter(accountRequestsManager, "accountRequestsManager");
        Intrinsics.checkNotNullParameter(updateUserMeasuresUseCase, "updateUserMeasuresUseCase");
        
        // Argument order must match the ConnectionViewModel constructor.
        return new ConnectionViewModel(loginViewModel, firebaseAnalyticsManager, linkdataRequestsManager, preferencesAccountManager, databaseUserManager, databaseDeviceManager, preferencesAppManager, manageSportTrackingDataAccountUseCase, updateDatabaseUserInfoUseCase, accountManager, accountRequestsManager, updateUserMeasuresUseCase);
    }
}
