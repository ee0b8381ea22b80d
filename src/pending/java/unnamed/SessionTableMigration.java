/*
 * A version 10 schema step that adds a nullable text column, rating_dialog_detection, to
 * session_table. Existing rows get NULL from the column default. A MigrationRepository over the
 * same database is built lazily, on the first getRepository call.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.database.sqlite.SQLiteDatabase;

public final class SessionTableMigration extends Lazy0 {
    public final SQLiteDatabase db;
    public final Lazy lazyRepository;

    public SessionTableMigration(SQLiteDatabase db) {
        super(db);
        Intrinsics.checkNotNullParameter(db, "db");
        this.db = db;
        final class RepositoryFactory extends Lambda implements Function0 {
            public RepositoryFactory() {
                super(0);
            }

            @Override
            public final MigrationRepository invoke() {
                return new MigrationRepository(SessionTableMigration.this.getDb());
            }
        }
        // xd4.a wraps the factory; the repository is created only when lazyRepository.getValue()
        // is first called.
        this.lazyRepository = xd4.a(new RepositoryFactory());
    }

    @Override
    public void migrate() {
        addRatingDialogColumn();
    }

    @Override
    public IntListener getRepository() {
        return (IntListener) this.lazyRepository.getValue();
    }

    @Override
    public int getVersion() {
        return 10;
    }

    public final void addRatingDialogColumn() {
        // SQLite rejects adding a column that already exists, so execSQL throws if this step runs
        // twice against one table.
        getDb().execSQL("ALTER TABLE session_table ADD COLUMN rating_dialog_detection  TEXT DEFAULT NULL");
    }

    public SQLiteDatabase getDb() {
        return this.db;
    }
}
