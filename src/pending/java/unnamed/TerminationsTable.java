/*
 * Defines the terminations_table SQLite table. createTable runs its CREATE statement through the
 * inherited execute, getVersion reports 6, and getDataSource returns the value of a Lazy that
 * wraps a TerminationsDataSource built over this same database.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Unit;
import android.database.sqlite.SQLiteDatabase;

public final class TerminationsTable extends DatabaseTable {

    public final SQLiteDatabase database;
    public final Lazy dataSourceLazy;

    public TerminationsTable(SQLiteDatabase db) {
        super(db);
        Intrinsics.checkNotNullParameter(db, "db");
        this.database = db;
        final class DataSourceInitializer extends Lambda implements Action3 {
            public DataSourceInitializer() {
                super(0);
            }

            @Override
            public final TerminationsDataSource invoke() {
                return new TerminationsDataSource(TerminationsTable.this.getDatabase());
            }
        }
        // The initializer is handed to LazyKt.a, and getDataSource reads the resulting Lazy's
        // value.
        this.dataSourceLazy = LazyKt.a(new DataSourceInitializer());
    }

    @Override
    public void createTable() {
        final class TableCreator extends Lambda implements Action3 {
            public TableCreator() {
                super(0);
            }

            @Override
            public Object invoke() {
                // IF NOT EXISTS leaves an existing table and its rows untouched, even when its
                // columns differ; uuid is NULL whenever an insert omits it.
                TerminationsTable.this.getDatabase().execSQL("CREATE TABLE IF NOT EXISTS terminations_table ( id INTEGER,temporary_server_token TEXT,termination_state TEXT,state TEXT,uuid TEXT DEFAULT NULL)");
                return Unit.INSTANCE;
            }
        }
        execute(new TableCreator());
    }

    @Override
    public TableDataSource getDataSource() {
        // The stored Lazy is untyped, so its value is cast to TableDataSource here.
        return (TableDataSource) this.dataSourceLazy.getValue();
    }

    @Override
    public int getVersion() {
        return 6;
    }

    public final SQLiteDatabase getDatabase() {
        return this.database;
    }
}
