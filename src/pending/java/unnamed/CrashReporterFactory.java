/*
 * A singleton zero-argument Kotlin lambda; each invoke builds a new SrMetadataRepository around
 * whatever DatabaseManager.getInstance returns at that moment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CrashReporterFactory extends Lambda implements Function0 {
    public static final CrashReporterFactory INSTANCE = new CrashReporterFactory();

    public CrashReporterFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final SrMetadataRepository invoke() {
        // The metadata repository wraps the DatabaseManager instance returned by getInstance.
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        return new SrMetadataRepository(databaseManager);
    }
}
