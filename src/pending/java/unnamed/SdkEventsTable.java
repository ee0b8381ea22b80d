package unnamed;

import android.provider.BaseColumns;

public final class SdkEventsTable implements BaseColumns {
    public static final SdkEventsTable INSTANCE = new SdkEventsTable();
    public static final Pair2 keyColumn = new Pair2("key", Boolean.TRUE);
    public static final Pair2 countColumn = new Pair2("count", Boolean.TRUE);
    /**
     * key is the primary key, so there is one row per event key. IF NOT EXISTS makes repeated
     * creation harmless.
     */
    public static final String createTableSql = "CREATE TABLE IF NOT EXISTS sdk_events ( " + keyColumn.getFirst() + " TEXT PRIMARY KEY , " + countColumn.getFirst() + " INTEGER ) ";

    public final Pair2 getCountColumn() {
        return countColumn;
    }

    public final Pair2 getKeyColumn() {
        return keyColumn;
    }

    public final String getCreateTableSql() {
        return createTableSql;
    }
}
