/*
 * Concrete Room setup for the abstract database. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops and validates the single activity_bc_100 table, then hands that callback to
 * the configured SQLite helper factory. The invalidation tracker watches the same table.
 * clearAllTables empties it inside a transaction. activityBC100Dao lazily creates one DAO bound to
 * this database and shares it with every caller.
 */
package dec.geo.sdk.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;

import dec.geo.sdk.database.dao.ActivityBC100Dao;
import dec.geo.sdk.database.dao.ActivityBC100Dao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.DBUtil;

public final class GeonauteSdkDataBase_Impl extends GeonauteSdkDataBase {
    private volatile ActivityBC100Dao _activityBC100Dao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1; when a stored database has another version,
        // RoomOpenHelper migrates it, or with the destructive fallback calls dropAllTables and
        // then createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // fileId is the only column and the primary key, so each file id can appear at
                // most once in the table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `activity_bc_100` (`fileId` INTEGER NOT NULL, PRIMARY KEY(`fileId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row stores the schema identity hash that RoomOpenHelper compares with
                // the hash passed to it when the file is opened later.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e31f8dc027c99431799593735c643512')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `activity_bc_100`");
                // The null check covers the case where no builder callbacks are registered;
                // otherwise each one is told that the tables were dropped.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The opened database is stored and the invalidation tracker initialised before
                // the user onOpen callbacks run, so those callbacks see a ready database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsActivityBC100 = new HashMap<String, TableInfo.Column>(1);
                // The expected column is INTEGER, not null, the first primary-key column, with no
                // default value.
                _columnsActivityBC100.put("fileId", new TableInfo.Column("fileId", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysActivityBC100 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesActivityBC100 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoActivityBC100 = new TableInfo("activity_bc_100", _columnsActivityBC100, _foreignKeysActivityBC100, _indicesActivityBC100);
                // The schema actually on disk is read and compared. Any difference, such as an
                // extra column or index, fails validation, and the message shows both the expected
                // and the found description.
                final TableInfo _existingActivityBC100 = TableInfo.read(db, "activity_bc_100");
                if (!_infoActivityBC100.equals(_existingActivityBC100)) {
                    return new RoomOpenHelper.ValidationResult(false, "activity_bc_100(dec.geo.sdk.database.models.ActivityBC100).\n"
                            + " Expected:\n" + _infoActivityBC100 + "\n"
                            + " Found:\n" + _existingActivityBC100);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e31f8dc027c99431799593735c643512", "44c8068345479261b1a4c32124148263");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The factory from the configuration builds the helper, so the SQLite implementation in
        // use is chosen outside this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views are declared, so changes are tracked only on activity_bc_100.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "activity_bc_100");
    }

    @Override
    public void clearAllTables() {
        // Clearing does blocking disk I/O, so it is refused on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `activity_bc_100`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves logged pages into the main
            // file and VACUUM shrinks that file. VACUUM is skipped while an outer transaction is
            // still open, because SQLite rejects it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so an empty list is returned.
        return Arrays.asList();
    }

    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, so its entry maps to an empty list.
        _typeConvertersMap.put(ActivityBC100Dao.class, ActivityBC100Dao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ActivityBC100Dao activityBC100Dao() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once the DAO
        // is set. The second null check inside the lock stops two threads from each creating a
        // DAO.
        if (_activityBC100Dao != null) {
            return _activityBC100Dao;
        } else {
            synchronized(this) {
                if(_activityBC100Dao == null) {
                    _activityBC100Dao = new ActivityBC100Dao_Impl(this);
                }
                return _activityBC100Dao;
            }
        }
    }
}
