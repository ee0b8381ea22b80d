/*
 * Adds a last_seen integer column, defaulting to 0, to the user table.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class AddLastSeenMigration implements DatabaseMigration {
    @Override
    public void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE user ADD COLUMN last_seen INTEGER DEFAULT 0");
    }
}
