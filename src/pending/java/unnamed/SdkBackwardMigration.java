/*
 * A Migration named sdk_backward_migration with priority 4. Its task calls the legacy SDK's
 * backward migration and then emits this migration and completes. runMigration records 12.6.0 as
 * the SDK version. isRequired compares the stored version with 12.6.0 and also checks whether the
 * SDK has been marked migrated.
 */
package unnamed;

import io.reactivex.Observable;
import android.content.Context;

public class SdkBackwardMigration extends Migration {
    public SdkBackwardMigration() {
        super("sdk_backward_migration");
    }

    @Override
    public int getPriority() {
        return 4;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public Observable createTask() {
        // The emitter first runs LegacySdk's migrateBackward, then emits this migration and
        // completes. An exception from migrateBackward therefore skips both of those calls.
        return Observable.e(
                emitter -> {
                    LegacySdk.getInstance().migrateBackward();
                    emitter.onNext(this);
                    emitter.onComplete();
                });
    }

    @Override
    public void runMigration() {
        // Stores the version that isRequired compares against.
        ThemeManager.getInstance().setSdkVersion("12.6.0");
    }

    @Override
    public void cleanup() {
    }

    @Override
    public boolean isRequired() {
        int version;
        String previousVersion = ThemeManager.getInstance().getSdkVersion();
        if (previousVersion.contains("-")) {
            // Versions with a suffix are compared by their first character only
            String appVersion = "12.6.0";
            // For example, a stored version of 13.1.0-rc compares only 1 against 1.
            version = VersionComparator.compare(String.valueOf(appVersion.charAt(0)), String.valueOf(previousVersion.charAt(0)));
        } else {
            version = VersionComparator.compare("12.6.0", previousVersion);
        }
        // The migration is needed when the comparison returns -1 or the SDK is not yet marked
        // migrated.
        return version == -1 || !ThemeManager.getInstance().isSdkMigrated();
    }
}
