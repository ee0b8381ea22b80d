/*
 * Deferred query for the rows of a table where a column matches a value. The query runs through
 * the owner's storage only when call is invoked, for example by an executor.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TableQueryCallable implements Callable {
    public final AnalyticsService owner;
    public final String tableName;
    public final String columnName;
    public final String value;

    public TableQueryCallable(AnalyticsService owner, String tableName, String columnName, String value) {
        this.owner = owner;
        this.tableName = tableName;
        this.columnName = columnName;
        this.value = value;
    }

    @Override
    public final Object call() throws Exception {
        // Storage is initialized before its database is fetched, and the query result is returned
        // unchanged.
        AnalyticsService.getStorage(owner).ensureInitialized();
        return AnalyticsService.getStorage(owner).getDatabase().queryRows(tableName, columnName, value);

    }
}
