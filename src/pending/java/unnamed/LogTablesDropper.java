package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Drops the network log and Instabug log tables from the database if they exist.
 */
public final class LogTablesDropper implements Migration {
    @Override
    public void migrate(SQLiteDatabase sqliteDatabase) {
        // A null database is skipped, so the migration ends without throwing.
        if (sqliteDatabase == null) {
            return;
        }

        // IF EXISTS lets both drops run again, or run where a table was never created.
        sqliteDatabase.execSQL("DROP TABLE IF EXISTS network_logs");
        sqliteDatabase.execSQL("DROP TABLE IF EXISTS instabug_logs");
    }
}
