/*
 * Maps HealthHeartRate beans to the HEALTH_HEART_RATE table through greenDAO's AbstractDao. Each
 * Properties ordinal is the column's place in createTable, its cursor offset in readEntity, and
 * one less than its bind index in bindValues, so a column change has to touch all three. On
 * insert, the base class binds the bean, runs the statement, and passes the resulting rowid to
 * updateKeyAfterInsert, which stores it in the bean.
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
 * DAO for table "HEALTH_HEART_RATE", for the entity HealthHeartRate.
 */
public class HealthHeartRateDao extends AbstractDao<HealthHeartRate, Long> {

    public static final String TABLENAME = "HEALTH_HEART_RATE";

    /**
     * Properties of entity HealthHeartRate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * StartTime, ordinal 6, is the last column, so it is bound at index 7 and read at
         * offset+6.
         */
        public final static Property RateDataId = new Property(0, Long.class, "rateDataId", true, "RATE_DATA_ID");
        public final static Property DId = new Property(1, long.class, "dId", false, "D_ID");
        public final static Property Date = new Property(2, java.util.Date.class, "date", false, "DATE");
        public final static Property Year = new Property(3, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(4, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(5, int.class, "day", false, "DAY");
        public final static Property StartTime = new Property(6, int.class, "startTime", false, "START_TIME");
    }

    public HealthHeartRateDao(DaoConfig config) {
        super(config);
    }

    public HealthHeartRateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // A NULL key on insert makes SQLite allocate a new, never-reused id. Apart from the key,
        // only DATE may be NULL, which is why only the key and date have null checks below.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_HEART_RATE\" (" + //
                "\"RATE_DATA_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rateDataId
                "\"D_ID\" INTEGER NOT NULL ," + // 1: dId
                "\"DATE\" INTEGER ," + // 2: date
                "\"YEAR\" INTEGER NOT NULL ," + // 3: year
                "\"MONTH\" INTEGER NOT NULL ," + // 4: month
                "\"DAY\" INTEGER NOT NULL ," + // 5: day
                "\"START_TIME\" INTEGER NOT NULL);"); // 6: startTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Deletes all stored heart rate rows; IF EXISTS avoids an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_HEART_RATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthHeartRate entity) {
        // Required because the statement is reused: the key and date are skipped when null, and
        // without clearing they would keep the previous entity's values.
        stmt.clearBindings();

        Long rateDataId = entity.getRateDataId();
        // Unbound means NULL, so SQLite assigns the id on insert.
        if (rateDataId != null) {
            stmt.bindLong(1, rateDataId);
        }
        stmt.bindLong(2, entity.getDId());

        Date date = entity.getDate();
        if (date != null) {
            // Written as epoch milliseconds, which readEntity wraps back into a Date.
            stmt.bindLong(3, date.getTime());
        }
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        // Written as a plain integer, with no range check on the minute count.
        stmt.bindLong(7, entity.getStartTime());
    }

    /**
     * Binds the same values as the DatabaseStatement overload, for the Android statement type; any
     * edit must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthHeartRate entity) {
        stmt.clearBindings();

        Long rateDataId = entity.getRateDataId();
        if (rateDataId != null) {
            stmt.bindLong(1, rateDataId);
        }
        stmt.bindLong(2, entity.getDId());

        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date.getTime());
        }
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getStartTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HealthHeartRate readEntity(Cursor cursor, int offset) {
        // Creates an empty bean and fills it through the three-argument readEntity, the single
        // place that knows the column order.
        HealthHeartRate entity = new HealthHeartRate();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthHeartRate entity, int offset) {
        // Each field is read at offset plus its ordinal, so the entity can be read from the middle
        // of a joined row.
        entity.setRateDataId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDId(cursor.getLong(offset + 1));
        // A NULL DATE column maps to a null Date, not time zero.
        entity.setDate(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setYear(cursor.getInt(offset + 3));
        entity.setMonth(cursor.getInt(offset + 4));
        entity.setDay(cursor.getInt(offset + 5));
        entity.setStartTime(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthHeartRate entity, long rowId) {
        // Stores the rowid from the insert, so the bean passes hasKey and later updates hit the
        // same row.
        entity.setRateDataId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HealthHeartRate entity) {
        // Returns null for a null entity, while hasKey below needs a non-null argument.
        if (entity != null) {
            return entity.getRateDataId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthHeartRate entity) {
        return entity.getRateDataId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update statements for heart rate rows.
        return true;
    }
}
