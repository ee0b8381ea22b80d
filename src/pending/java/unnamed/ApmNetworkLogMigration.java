/*
 * Schema migration that adds the nullable integer columns external_trace_id and
 * external_trace_start_time_millis to both apm_network_log and dangling_apm_network_log. A null
 * database makes migrate do nothing.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class ApmNetworkLogMigration implements DatabaseMigration {
    private final void addExternalTraceIdToApmNetworkLog(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE apm_network_log ADD COLUMN external_trace_id  INTEGER DEFAULT NULL ");
    }

    private final void addExternalTraceIdToDanglingApmNetworkLog(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN external_trace_id  INTEGER DEFAULT NULL ");
    }

    private final void addExternalTraceStartTimeToApmNetworkLog(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE apm_network_log ADD COLUMN external_trace_start_time_millis  INTEGER DEFAULT NULL ");
    }

    public final void addExternalTraceStartTimeToDanglingApmNetworkLog(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN external_trace_start_time_millis  INTEGER DEFAULT NULL ");
    }

    @Override
    public void migrate(SQLiteDatabase database) {
        // Existing rows get NULL in the new columns. SQLite rejects ADD COLUMN for a name that
        // already exists, so this must run once per database. A failure partway leaves the earlier
        // columns in place unless the caller wraps the call in a transaction.
        if (database != null) {
            addExternalTraceIdToApmNetworkLog(database);
            addExternalTraceStartTimeToApmNetworkLog(database);
            addExternalTraceIdToDanglingApmNetworkLog(database);
            addExternalTraceStartTimeToDanglingApmNetworkLog(database);
        }
    }
}
