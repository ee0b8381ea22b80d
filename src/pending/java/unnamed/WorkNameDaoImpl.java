/*
 * Data access for the WorkName table, whose rows pair a name with a work spec id. a inserts one
 * pair inside a transaction, through an adapter whose query skips rows that conflict. b returns
 * every name stored for a given work spec id, in cursor order.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

public final class WorkNameDaoImpl
implements bs9 {
    public final RoomDatabase database;
    /**
     * Built once over the same database and reused by every call to a.
     */
    public final h32<as9> insertAdapter;

    public WorkNameDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new h32<as9>(roomDatabase){

            @Override
            public void bind(mh8 statement, as9 workName) {
                // Binds name to parameter 1 and work_spec_id to parameter 2, matching the column
                // order in createQuery; a null field takes the h1 call instead of m.
                String string = workName.a;
                if (string == null) {
                    statement.h1(1);
                } else {
                    statement.m(1, string);
                }
                string = workName.b;
                if (string == null) {
                    statement.h1(2);
                } else {
                    statement.m(2, string);
                }
            }

            @Override
            public String createQuery() {
                // With OR IGNORE, SQLite skips a row that would break a uniqueness constraint
                // instead of failing, so such an insert throws nothing and changes nothing.
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            }
        };
    }

    @Override
    public void a(as9 workName) {
        this.database.assertNotSuspendingTransaction();
        // endTransaction in the finally block commits only when setTransactionSuccessful was
        // reached; if insert throws, the work is rolled back and the exception propagates.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(workName);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<String> b(String workSpecId) {
        d97 query = d97.d("SELECT name FROM workname WHERE work_spec_id=?", 1);
        if (workSpecId == null) {
            query.h1(1);
        } else {
            query.m(1, workSpecId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = z51.b(this.database, query, false, null);
        try {
            // The list is sized from the cursor's row count, so no matching rows give an empty
            // list, not null.
            List<String> names = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
            return names;
        }
        finally {
            // Runs even when reading fails, closing the cursor before calling query.i().
            cursor.close();
            query.i();
        }
    }

}
