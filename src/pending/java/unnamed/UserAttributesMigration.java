/*
 * Schema migration adding an integer type column to user_attributes_table; in SQLite, existing
 * rows read the default 0.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class UserAttributesMigration implements Migration {
    @Override
    public void migrate(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE user_attributes_table ADD COLUMN type INTEGER DEFAULT 0");
    }
}
