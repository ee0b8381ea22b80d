/*
 * Wraps an SQLite database holding one table of fatal hang records, and reports schema version 4.
 * createTables hands a CREATE TABLE action to the inherited execute. getStore builds the store
 * over the same database on its first call and returns that store afterwards.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Unit;
import android.database.sqlite.SQLiteDatabase;

public final class FatalHangsDatabase extends BaseDatabase {

    public final SQLiteDatabase database;

    public final Lazy storeDelegate;

    @Override
    public Store getStore() {
        return (Store) storeDelegate.getValue();
    }

    @Override
    public int getVersion() {
        return 4;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    @Override
    public void createTables() {
        final class CreateTableAction extends Lambda implements Action3 {
            public CreateTableAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                createTable();
                return Unit.INSTANCE;
            }

            public final void createTable() {
                // IF NOT EXISTS makes repeated calls leave an existing table and its rows alone;
                // uuid defaults to NULL when an insert omits it.
                FatalHangsDatabase.this.getDatabase()
                        .execSQL("CREATE TABLE IF NOT EXISTS fatal_hangs_table ( id TEXT,temporary_server_token TEXT,message TEXT,fatal_hang_state TEXT,state TEXT,main_thread_details TEXT,threads_details TEXT,last_activity TEXT,uuid TEXT DEFAULT NULL)");
            }
        }
        execute(new CreateTableAction());
    }

    public FatalHangsDatabase(SQLiteDatabase db) {
        super(db);
        Intrinsics.checkNotNullParameter(db, "db");
        database = db;
        final class StoreFactory extends Lambda implements Action3 {
            public StoreFactory() {
                super(0);
            }

            @Override
            public final FatalHangsStore invoke() {
                return new FatalHangsStore(FatalHangsDatabase.this.getDatabase());
            }
        }
        // Kotlin's default lazy mode is synchronized, so concurrent first calls to getStore still
        // create one FatalHangsStore.
        storeDelegate = LazyKt.lazy(new StoreFactory());
    }

}
