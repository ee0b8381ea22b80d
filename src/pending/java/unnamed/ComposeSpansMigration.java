/*
 * Schema migration that creates the apm_compose_spans table, then adds two integer counters to
 * apm_session_meta_data. If the database is null, migrate does nothing.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class ComposeSpansMigration implements Migration {

    @Override
    public void migrate(SQLiteDatabase database) {
        if (database != null) {
            createComposeSpansTable(database);
            addComposeSpanColumns(database);
        }
    }

    private final void addComposeSpanColumns(SQLiteDatabase database) {
        // The DEFAULT clause gives existing rows 0 for both counts. ADD COLUMN fails in SQLite if
        // the column already exists, so this step can only succeed once per database.
        database.execSQL("ALTER TABLE apm_session_meta_data ADD COLUMN compose_spans_total_count " + " INTEGER " + " DEFAULT " + " 0");
        database.execSQL("ALTER TABLE apm_session_meta_data ADD COLUMN compose_spans_dropped_count " + " INTEGER " + " DEFAULT " + " 0");
    }

    private final void createComposeSpansTable(SQLiteDatabase database) {
        // IF NOT EXISTS makes this step safe to repeat. Deleting a session row also deletes its
        // spans through ON DELETE CASCADE, which SQLite enforces only when foreign keys are turned
        // on.
        database.execSQL("CREATE TABLE IF NOT EXISTS apm_compose_spans ( span_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "composable_name" +
                " TEXT," +
                "spans" +
                " TEXT," +
                "session_id" +
                " INTEGER," +
                " CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE" +
                " )");
    }
}
