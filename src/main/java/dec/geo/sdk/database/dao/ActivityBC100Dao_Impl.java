/*
 * Implements the activity DAO against a RoomDatabase. Inserts go through an insertion adapter that
 * binds each entity's fileId into an INSERT OR REPLACE statement. Counts run a bound SELECT COUNT
 * query and read the first column of the first cursor row.
 */
package dec.geo.sdk.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import dec.geo.sdk.database.models.ActivityBC100;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;

public final class ActivityBC100Dao_Impl implements ActivityBC100Dao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ActivityBC100> __insertionAdapterOfActivityBC100;

    public ActivityBC100Dao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfActivityBC100 = new EntityInsertionAdapter<ActivityBC100>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert with an existing fileId overwrite that row instead of
                // failing, so duplicate ids in one list end up as a single row.
                return "INSERT OR REPLACE INTO `activity_bc_100` (`fileId`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ActivityBC100 value) {
                stmt.bindLong(1, value.fileId);
            }
        };
    }

    @Override
    public void insertActivities(final List<ActivityBC100> activities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows are written in one transaction. If any insert throws, endTransaction runs
            // without success having been set, and the whole batch rolls back.
            __insertionAdapterOfActivityBC100.insert(activities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int countById(final long fileId) {
        final String _sql = "SELECT COUNT(*) from activity_bc_100 WHERE fileId = ?";
        // acquire takes a pooled query with one argument slot; release in the finally block
        // returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, fileId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always yields one row, so the zero fallback covers only an empty cursor.
            // For example, with fileId 7 stored once, countById(7) returns 1.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
