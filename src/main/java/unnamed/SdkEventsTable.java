/*
 * Describes the sdk_events SQLite table, keyed by a text key with an integer count, and exposes
 * its column descriptors and CREATE statement as constants and matching getters.
 */
package unnamed;

import kotlin.Pair;
import android.provider.BaseColumns;

public final class SdkEventsTable implements BaseColumns {
    public static final SdkEventsTable INSTANCE = new SdkEventsTable();
    /**
     * Each column is a pair of its name and a Boolean, and only the name, the pair's first
     * element, is used when building the SQL.
     */
    public static final Pair keyColumn = new Pair("key", Boolean.TRUE);
    public static final Pair countColumn = new Pair("count", Boolean.TRUE);
    /**
     * IF NOT EXISTS lets this statement run on every database open without failing when the table
     * is already there.
     */
    public static final String createTableSql = "CREATE TABLE IF NOT EXISTS sdk_events ( " + keyColumn.getFirst() + " TEXT PRIMARY KEY , " + countColumn.getFirst() + " INTEGER ) ";

    public final Pair getCountColumn() {
        return countColumn;
    }

    public final Pair getKeyColumn() {
        return keyColumn;
    }

    public final String getCreateTableSql() {
        return createTableSql;
    }
}
