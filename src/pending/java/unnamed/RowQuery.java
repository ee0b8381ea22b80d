/*
 * Reads a table's value and timestamp columns into Row objects. QueryExecutor.createQuery returns
 * an anonymous RowQuery that captures the table and column names. Each getRows call runs queryRows
 * through the static runQuery, so rows are read again on every call and never cached. Each query
 * uses the database from DatabaseProvider and closes it before returning.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public abstract class RowQuery {
    
    /**
     * Retourne toutes les lignes de la table.
     */
    public abstract List<Row> getRows();
    
    /**
     * Retourne le nom de la table.
     */
    public abstract String getTable();
    
    public static class QueryExecutor {
        
        /**
         * Exécute la requête avec une table spécifique
         */
        public static List<Row> runQuery(QueryExecutor executor, String tableName, String valueFieldName, String timestampFieldName) {
            // Simply delegates, so its result is exactly what queryRows returns.
            return executor.queryRows(tableName, valueFieldName, timestampFieldName);
        }
        
        /**
         * Crée une nouvelle RowQuery pour une table et des colonnes spécifiques
         */
        public RowQuery createQuery(String tableName, String valueFieldName, String timestampFieldName) {
            // getTable returns the captured name without touching the database; only getRows
            // queries.
            return new RowQuery() {
                @Override
                public List<Row> getRows() {
                    return QueryExecutor.runQuery(QueryExecutor.this, tableName, valueFieldName, timestampFieldName);
                }
                
                @Override
                public String getTable() {
                    return tableName;
                }
            };
        }
        
        /**
         * Lit la colonne valeur et la colonne horodatage de chaque ligne de la table.
         * La base est fermée dans tous les cas.
         */
        public final List<Row> queryRows(String tableName, String valueFieldName, String timestampFieldName) {
            Database database = DatabaseProvider.getInstance().getDatabase();
            // Only the two named columns are requested. The null selection, grouping and ordering
            // arguments mean every row is read, in whatever order the database returns them.
            String[] projection = {valueFieldName, timestampFieldName};
            List<Row> rows = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = database.query(
                        tableName,
                        projection,
                        null,
                        null,
                        null,
                        null,
                        null
                );
                if (cursor != null) {
                    // An empty table or a null cursor yields an empty list.
                    if (cursor.getCount() > 0) {
                        // The column positions are looked up once, before the loop.
                        int valueIndex = cursor.getColumnIndex(valueFieldName);
                        int timestampIndex = cursor.getColumnIndex(timestampFieldName);
                        
                        while (cursor.moveToNext()) {
                            String value = cursor.getString(valueIndex);
                            long timestamp = cursor.getLong(timestampIndex);
                            ColumnValue valueColumn = new ColumnValue(valueFieldName, value);
                            // The value is read as a string and the timestamp as a long, each
                            // paired with its column name.
                            ColumnValue timestampColumn = new ColumnValue(timestampFieldName, timestamp);
                            rows.add(new Row(valueColumn, timestampColumn));
                        }
                    }
                }
            } catch (Exception e) {
                // The exception is logged and not rethrown, so a failure partway through returns
                // the rows read so far.
                LogUtil.error("IBG-Core", "DB query failed: ", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                // The database object from the provider is closed after every query.
                database.close();
            }
            return rows;
        }
    }
}
