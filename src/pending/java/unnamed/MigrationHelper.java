/*
 * Runs schema migrations on a SQLiteDatabase from a given old version, and on open or downgrade
 * hands the database to DatabaseSchema. A null database is ignored.
 */
package unnamed;

import kotlin.Unit;
import android.database.sqlite.SQLiteDatabase;

public final class MigrationHelper {
    public static final MigrationHelper INSTANCE = new MigrationHelper();

    /**
     * Builds a new DatabaseMigrator for the given database on every call.
     */
    public final DatabaseMigrator createHelper(final SQLiteDatabase db) {
        return new DatabaseMigrator(db);
    }

    public static final void migrate(SQLiteDatabase db, int oldVersion) {
        if (db == null) {
            return;
        }
        // Any Throwable from the migration is caught. The schema is then reset, and the error goes
        // to z04.f0 with a message naming the old version, such as "Couldn't run migration on DB
        // version 3".
        try {
            Result.a companion = Result.b;
            INSTANCE.createHelper(db).migrate(oldVersion);
            Result.b(Unit.a);
        } catch (Throwable throwable) {
            Result.a companion2 = Result.b;
            Object failure = Result.b(y77.a(throwable));
            Throwable exception = Result.e(failure);
            if (exception != null) {
                DatabaseSchema.reset(db);
                String msg = "Couldn't run migration on DB version " + oldVersion;
                z04.f0(exception, msg);
            }
            Result.a(failure);
        }
    }

    public static final void onOpen(SQLiteDatabase db) {
        DatabaseSchema.setUp(db);
    }

    public static final void onDowngrade(SQLiteDatabase db) {
        // A downgrade resets the schema, as no migration leads back to an older version.
        DatabaseSchema.reset(db);
    }
}
