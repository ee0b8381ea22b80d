/*
 * Adds a TEXT column network_latency_spans to the dangling and regular APM network log tables,
 * each through one ALTER TABLE statement.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * NetworkLatencyMigration is responsible to make the migration of network_latency_spans column
 */
public final class NetworkLatencyMigration implements Migration {

    @Override
    public void migrate(SQLiteDatabase db) {
        // A null database means no change.
        if (db != null) {
            // If this ALTER throws, the apm_network_log change never runs.
            addLatencySpansToDanglingLog(db);
            addLatencySpansToApmLog(db);
        }
    }

    private final void addLatencySpansToApmLog(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE apm_network_log ADD COLUMN network_latency_spans  TEXT");
    }

    private final void addLatencySpansToDanglingLog(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN network_latency_spans  TEXT");
    }
}
