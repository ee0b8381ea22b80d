/*
 * Creates experiments_table with an autoincrementing integer key and a text column; IF NOT EXISTS
 * makes it a no-op when the table already exists.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class ExperimentsTableCreator implements Migration {
    @Override
    public void createTables(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT,experiment TEXT)");
    }
}
