/*
 * Creates a new UserSettings from a database user manager, two preference managers and a
 * height-update use case on each call. Kotlin's checkNotNullParameter checks every argument first
 * and throws NullPointerException, naming the parameter, before any construction when one is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UserSettingsFactory {
    public final UserSettings create(DatabaseUserManager databaseUserManager, PreferencesAppManager prefAppManager, PreferencesAccountManager preferencesAccountManager, UpdateHeightMeasureUseCase updateHeightMeasureUseCase) {
        Intrinsics.checkNotNullParameter(databaseUserManager, "databaseUserManager");
        Intrinsics.checkNotNullParameter(prefAppManager, "prefAppManager");
        Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
        Intrinsics.checkNotNullParameter(updateHeightMeasureUseCase, "updateHeightMeasureUseCase");
        return new UserSettings(databaseUserManager, prefAppManager, preferencesAccountManager, updateHeightMeasureUseCase);
    }
}
