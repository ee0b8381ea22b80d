/*
 * Maps HealthSleepItem objects to an eight-column SQLite table for greenDAO's AbstractDao. The
 * base class calls the bindValues overloads to fill insert and update statements, and calls
 * readEntity to rebuild objects from query cursors. The Properties ordinals, the createTable
 * column list and the one-based bind indexes must all keep the same order. Because _id is an
 * INTEGER PRIMARY KEY, SQLite's row id is the entity key, and updateKeyAfterInsert copies it back
 * after each insert.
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
 * DAO for table "HEALTH_SLEEP_ITEM", for the entity HealthSleepItem.
 */
public class HealthSleepItemDao extends AbstractDao<HealthSleepItem, Long> {

    /**
     * Must match the quoted name hard-coded in createTable and dropTable.
     */
    public static final String TABLENAME = "HEALTH_SLEEP_ITEM";

    /**
     * Properties of entity HealthSleepItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, and Id is the only property flagged as primary key. Its
         * ordinal 0 is its cursor column, and 1 is its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SleepStatus = new Property(1, int.class, "sleepStatus", false, "SLEEP_STATUS");
        public final static Property OffsetMinute = new Property(2, int.class, "offsetMinute", false, "OFFSET_MINUTE");
        public final static Property DId = new Property(3, long.class, "dId", false, "D_ID");
        public final static Property Date = new Property(4, java.util.Date.class, "date", false, "DATE");
        public final static Property Year = new Property(5, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(6, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(7, int.class, "day", false, "DAY");
    }

    public HealthSleepItemDao(DaoConfig config) {
        super(config);
    }

    public HealthSleepItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True makes repeated calls harmless; false lets SQLite fail when the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_SLEEP_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SLEEP_STATUS\" INTEGER NOT NULL ," + // 1: sleepStatus
                "\"OFFSET_MINUTE\" INTEGER NOT NULL ," + // 2: offsetMinute
                "\"D_ID\" INTEGER NOT NULL ," + // 3: dId
                "\"DATE\" INTEGER ," + // 4: date
                "\"YEAR\" INTEGER NOT NULL ," + // 5: year
                "\"MONTH\" INTEGER NOT NULL ," + // 6: month
                "\"DAY\" INTEGER NOT NULL);"); // 7: day
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_SLEEP_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthSleepItem entity) {
        // Removes the previous entity's values, so a null id or date is sent as NULL rather than
        // as a stale number.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Taken straight from the public fields, since HealthSleepItem has no getters for them.
        stmt.bindLong(2, entity.sleepStatus);
        stmt.bindLong(3, entity.offsetMinute);
        stmt.bindLong(4, entity.getDId());

        Date date = entity.getDate();
        // A Date with getTime() 60000 is written as 60000; a null date leaves the nullable DATE
        // column NULL.
        if (date != null) {
            stmt.bindLong(5, date.getTime());
        }
        stmt.bindLong(6, entity.getYear());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getDay());
    }

    /**
     * Same indexes as the DatabaseStatement overload, applied to the platform SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthSleepItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.sleepStatus);
        stmt.bindLong(3, entity.offsetMinute);
        stmt.bindLong(4, entity.getDId());

        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date.getTime());
        }
        stmt.bindLong(6, entity.getYear());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getDay());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset+0; a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HealthSleepItem readEntity(Cursor cursor, int offset) {
        HealthSleepItem entity = new HealthSleepItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Fills an existing object from columns offset+0 through offset+7, so with offset 4 the day
     * comes from cursor column 11. Only the key and the date are checked for NULL, because the
     * other columns are NOT NULL.
     */
    @Override
    public void readEntity(Cursor cursor, HealthSleepItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.sleepStatus = cursor.getInt(offset + 1);
        entity.offsetMinute = cursor.getInt(offset + 2);
        entity.setDId(cursor.getLong(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setYear(cursor.getInt(offset + 5));
        entity.setMonth(cursor.getInt(offset + 6));
        entity.setDay(cursor.getInt(offset + 7));
    }

    /**
     * The row id SQLite gave _id becomes the entity's key, so later updates and deletes find the
     * same row.
     */
    @Override
    protected final Long updateKeyAfterInsert(HealthSleepItem entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HealthSleepItem entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True only once an id is set, either by the caller or after an insert.
     */
    @Override
    public boolean hasKey(HealthSleepItem entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class write the generated key back into inserted entities.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
