/*
 * Maps HealthSleep objects to rows of a fifteen-column SQLite table for greenDAO's AbstractDao,
 * which calls the overrides below whenever it writes or reads a row. On write, a bindValues
 * overload fills an insert or update statement with one parameter per column. On read, readEntity
 * takes the same columns back from a cursor, starting at a given offset. Three things must agree
 * on column order: the Properties ordinals, the column list in createTable and the bind indexes.
 * The key column is the SQLite row id, so updateKeyAfterInsert can copy a newly generated id
 * straight into the entity.
 */
package com.vallelia.ble.data.manage.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HEALTH_SLEEP", for the entity HealthSleep.
 */
public class HealthSleepDao extends AbstractDao<HealthSleep, Long> {

    /**
     * Matches the quoted name hard-coded in createTable and dropTable, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "HEALTH_SLEEP";

    /**
     * Properties of entity HealthSleep.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the zero-based cursor column for the property, and the ordinal plus one
         * is its bind index. SleepDataId is the only property flagged as primary key. It is a
         * boxed Long so that null can stand for a row not yet inserted.
         */
        public final static Property SleepDataId = new Property(0, Long.class, "sleepDataId", true, "SLEEP_DATA_ID");
        public final static Property SleepEndedTimeH = new Property(1, int.class, "sleepEndedTimeH", false, "SLEEP_ENDED_TIME_H");
        public final static Property SleepEndedTimeM = new Property(2, int.class, "sleepEndedTimeM", false, "SLEEP_ENDED_TIME_M");
        public final static Property DId = new Property(3, long.class, "dId", false, "D_ID");
        /**
         * Stored as an INTEGER of epoch milliseconds, so a Date whose getTime() is 5000 is written
         * as 5000 and read back as new Date(5000). Apart from the key, it is the only column
         * without NOT NULL.
         */
        public final static Property Date = new Property(4, java.util.Date.class, "date", false, "DATE");
        public final static Property Year = new Property(5, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(6, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(7, int.class, "day", false, "DAY");
        public final static Property TotalSleepMinutes = new Property(8, int.class, "totalSleepMinutes", false, "TOTAL_SLEEP_MINUTES");
        public final static Property LightSleepCount = new Property(9, int.class, "lightSleepCount", false, "LIGHT_SLEEP_COUNT");
        public final static Property DeepSleepCount = new Property(10, int.class, "deepSleepCount", false, "DEEP_SLEEP_COUNT");
        public final static Property AwakeCount = new Property(11, int.class, "awakeCount", false, "AWAKE_COUNT");
        public final static Property LightSleepMinutes = new Property(12, int.class, "lightSleepMinutes", false, "LIGHT_SLEEP_MINUTES");
        public final static Property DeepSleepMinutes = new Property(13, int.class, "deepSleepMinutes", false, "DEEP_SLEEP_MINUTES");
        public final static Property SleepScore = new Property(14, int.class, "sleepScore", false, "SLEEP_SCORE");
    }

    public HealthSleepDao(DaoConfig config) {
        super(config);
    }

    public HealthSleepDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists; with
        // false, SQLite fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_SLEEP\" (" + //
                "\"SLEEP_DATA_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: sleepDataId
                "\"SLEEP_ENDED_TIME_H\" INTEGER NOT NULL ," + // 1: sleepEndedTimeH
                "\"SLEEP_ENDED_TIME_M\" INTEGER NOT NULL ," + // 2: sleepEndedTimeM
                "\"D_ID\" INTEGER NOT NULL ," + // 3: dId
                "\"DATE\" INTEGER ," + // 4: date
                "\"YEAR\" INTEGER NOT NULL ," + // 5: year
                "\"MONTH\" INTEGER NOT NULL ," + // 6: month
                "\"DAY\" INTEGER NOT NULL ," + // 7: day
                "\"TOTAL_SLEEP_MINUTES\" INTEGER NOT NULL ," + // 8: totalSleepMinutes
                "\"LIGHT_SLEEP_COUNT\" INTEGER NOT NULL ," + // 9: lightSleepCount
                "\"DEEP_SLEEP_COUNT\" INTEGER NOT NULL ," + // 10: deepSleepCount
                "\"AWAKE_COUNT\" INTEGER NOT NULL ," + // 11: awakeCount
                "\"LIGHT_SLEEP_MINUTES\" INTEGER NOT NULL ," + // 12: lightSleepMinutes
                "\"DEEP_SLEEP_MINUTES\" INTEGER NOT NULL ," + // 13: deepSleepMinutes
                "\"SLEEP_SCORE\" INTEGER NOT NULL);"); // 14: sleepScore
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite fail; either way every stored
        // sleep row is deleted.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_SLEEP\"";
        db.execSQL(sql);
    }

    /**
     * Parameter n receives the value for column n-1, so binding index 15 writes SLEEP_SCORE, the
     * last column created.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthSleep entity) {
        // The statement is reused across entities, so clearing is what makes a null key or date go
        // in as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long sleepDataId = entity.getSleepDataId();
        // An unbound key inserts NULL into the AUTOINCREMENT column, and SQLite then generates the
        // next id.
        if (sleepDataId != null) {
            stmt.bindLong(1, sleepDataId);
        }
        stmt.bindLong(2, entity.getSleepEndedTimeH());
        stmt.bindLong(3, entity.getSleepEndedTimeM());
        stmt.bindLong(4, entity.getDId());

        Date date = entity.getDate();
        // A null date leaves DATE as NULL; otherwise its millisecond value is stored.
        if (date != null) {
            stmt.bindLong(5, date.getTime());
        }
        stmt.bindLong(6, entity.getYear());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getDay());
        stmt.bindLong(9, entity.getTotalSleepMinutes());
        stmt.bindLong(10, entity.getLightSleepCount());
        stmt.bindLong(11, entity.getDeepSleepCount());
        stmt.bindLong(12, entity.getAwakeCount());
        stmt.bindLong(13, entity.getLightSleepMinutes());
        stmt.bindLong(14, entity.getDeepSleepMinutes());
        stmt.bindLong(15, entity.getSleepScore());
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but for the platform SQLiteStatement;
     * a column change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthSleep entity) {
        stmt.clearBindings();

        Long sleepDataId = entity.getSleepDataId();
        if (sleepDataId != null) {
            stmt.bindLong(1, sleepDataId);
        }
        stmt.bindLong(2, entity.getSleepEndedTimeH());
        stmt.bindLong(3, entity.getSleepEndedTimeM());
        stmt.bindLong(4, entity.getDId());

        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date.getTime());
        }
        stmt.bindLong(6, entity.getYear());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getDay());
        stmt.bindLong(9, entity.getTotalSleepMinutes());
        stmt.bindLong(10, entity.getLightSleepCount());
        stmt.bindLong(11, entity.getDeepSleepCount());
        stmt.bindLong(12, entity.getAwakeCount());
        stmt.bindLong(13, entity.getLightSleepMinutes());
        stmt.bindLong(14, entity.getDeepSleepMinutes());
        stmt.bindLong(15, entity.getSleepScore());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: 0 for a plain query, or for
        // example 3 when three other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds an empty HealthSleep and fills it through the three-argument readEntity.
     */
    @Override
    public HealthSleep readEntity(Cursor cursor, int offset) {
        HealthSleep entity = new HealthSleep();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads columns offset+0 through offset+14 in Properties order, so with offset 2 sleepScore
     * comes from cursor column 16. Only the key and the date are checked with isNull, because
     * every other column is NOT NULL.
     */
    @Override
    public void readEntity(Cursor cursor, HealthSleep entity, int offset) {
        entity.setSleepDataId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSleepEndedTimeH(cursor.getInt(offset + 1));
        entity.setSleepEndedTimeM(cursor.getInt(offset + 2));
        entity.setDId(cursor.getLong(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setYear(cursor.getInt(offset + 5));
        entity.setMonth(cursor.getInt(offset + 6));
        entity.setDay(cursor.getInt(offset + 7));
        entity.setTotalSleepMinutes(cursor.getInt(offset + 8));
        entity.setLightSleepCount(cursor.getInt(offset + 9));
        entity.setDeepSleepCount(cursor.getInt(offset + 10));
        entity.setAwakeCount(cursor.getInt(offset + 11));
        entity.setLightSleepMinutes(cursor.getInt(offset + 12));
        entity.setDeepSleepMinutes(cursor.getInt(offset + 13));
        entity.setSleepScore(cursor.getInt(offset + 14));
    }

    /**
     * rowId is the id SQLite assigned to the INTEGER PRIMARY KEY column. Storing it in the entity
     * lets later update and delete calls find the row, and the same value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(HealthSleep entity, long rowId) {
        entity.setSleepDataId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one that was never inserted.
     */
    @Override
    public Long getKey(HealthSleep entity) {
        if (entity != null) {
            return entity.getSleepDataId();
        } else {
            return null;
        }
    }

    /**
     * True once a key is set, either by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(HealthSleep entity) {
        return entity.getSleepDataId() != null;
    }

    /**
     * Returning true tells the base class it may write generated keys back into these entities
     * after insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
