/*
 * Maps HealthSport objects to rows of the HEALTH_SPORT table for greenDAO's AbstractDao, which
 * drives every call here. createTable builds the table, the two bindValues methods fill insert and
 * update statements from an entity, and readKey and readEntity turn cursor rows back into
 * entities. Column positions are fixed by the Properties ordinals 0 to 11: statement slots are
 * ordinal plus one, and cursor columns are offset plus ordinal. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity, and getKey and hasKey let the base
 * class tell new entities from stored ones.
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
 * DAO for table "HEALTH_SPORT", for the entity HealthSport.
 */
public class HealthSportDao extends AbstractDao<HealthSport, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable, so renaming one
     * means renaming all three.
     */
    public static final String TABLENAME = "HEALTH_SPORT";

    /**
     * Properties of entity HealthSport.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary key (fourth argument true); it is a Long so it can stay
         * null until the first insert assigns it.
         */
        public final static Property SportDataId = new Property(0, Long.class, "sportDataId", true, "SPORT_DATA_ID");
        public final static Property TotalStepCount = new Property(1, int.class, "totalStepCount", false, "TOTAL_STEP_COUNT");
        public final static Property TotalCalory = new Property(2, int.class, "totalCalory", false, "TOTAL_CALORY");
        public final static Property TotalDistance = new Property(3, int.class, "totalDistance", false, "TOTAL_DISTANCE");
        public final static Property TotalActiveTime = new Property(4, int.class, "totalActiveTime", false, "TOTAL_ACTIVE_TIME");
        public final static Property DId = new Property(5, long.class, "dId", false, "D_ID");
        /**
         * DATE is the only nullable column besides the key; it is stored as epoch milliseconds in
         * an INTEGER column.
         */
        public final static Property Date = new Property(6, java.util.Date.class, "date", false, "DATE");
        public final static Property Year = new Property(7, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(8, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(9, int.class, "day", false, "DAY");
        public final static Property StartTime = new Property(10, int.class, "startTime", false, "START_TIME");
        public final static Property TimeSpace = new Property(11, int.class, "timeSpace", false, "TIME_SPACE");
    }

    public HealthSportDao(DaoConfig config) {
        super(config);
    }

    public HealthSportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT lets SQLite assign SPORT_DATA_ID when slot 1 is left unbound; every column
        // but the key and DATE is NOT NULL, matching the primitive fields that bindValues always
        // binds.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_SPORT\" (" + //
                "\"SPORT_DATA_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: sportDataId
                "\"TOTAL_STEP_COUNT\" INTEGER NOT NULL ," + // 1: totalStepCount
                "\"TOTAL_CALORY\" INTEGER NOT NULL ," + // 2: totalCalory
                "\"TOTAL_DISTANCE\" INTEGER NOT NULL ," + // 3: totalDistance
                "\"TOTAL_ACTIVE_TIME\" INTEGER NOT NULL ," + // 4: totalActiveTime
                "\"D_ID\" INTEGER NOT NULL ," + // 5: dId
                "\"DATE\" INTEGER ," + // 6: date
                "\"YEAR\" INTEGER NOT NULL ," + // 7: year
                "\"MONTH\" INTEGER NOT NULL ," + // 8: month
                "\"DAY\" INTEGER NOT NULL ," + // 9: day
                "\"START_TIME\" INTEGER NOT NULL ," + // 10: startTime
                "\"TIME_SPACE\" INTEGER NOT NULL);"); // 11: timeSpace
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_SPORT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthSport entity) {
        // Statements are reused across entities, so old bindings are cleared first; otherwise a
        // null key or date would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long sportDataId = entity.getSportDataId();
        // A null key leaves slot 1 unbound (NULL), so SQLite picks the next row id; a set key
        // targets that exact row.
        if (sportDataId != null) {
            stmt.bindLong(1, sportDataId);
        }
        // Slots are the Properties ordinal plus one: totalStepCount, ordinal 1, goes to slot 2,
        // and timeSpace, ordinal 11, goes to slot 12.
        stmt.bindLong(2, entity.totalStepCount);
        stmt.bindLong(3, entity.totalCalory);
        stmt.bindLong(4, entity.totalDistance);
        stmt.bindLong(5, entity.totalActiveTime);
        stmt.bindLong(6, entity.getDId());

        // A date 1000 ms after the epoch binds 1000 to slot 7; a null date leaves slot 7 NULL.
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(7, date.getTime());
        }
        stmt.bindLong(8, entity.getYear());
        stmt.bindLong(9, entity.getMonth());
        stmt.bindLong(10, entity.getDay());
        stmt.bindLong(11, entity.getStartTime());
        stmt.bindLong(12, entity.getTimeSpace());
    }

    /**
     * Same binding as the DatabaseStatement version but for Android's SQLiteStatement; a column
     * change must be made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthSport entity) {
        stmt.clearBindings();

        Long sportDataId = entity.getSportDataId();
        if (sportDataId != null) {
            stmt.bindLong(1, sportDataId);
        }
        stmt.bindLong(2, entity.totalStepCount);
        stmt.bindLong(3, entity.totalCalory);
        stmt.bindLong(4, entity.totalDistance);
        stmt.bindLong(5, entity.totalActiveTime);
        stmt.bindLong(6, entity.getDId());

        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(7, date.getTime());
        }
        stmt.bindLong(8, entity.getYear());
        stmt.bindLong(9, entity.getMonth());
        stmt.bindLong(10, entity.getDay());
        stmt.bindLong(11, entity.getStartTime());
        stmt.bindLong(12, entity.getTimeSpace());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key sits at offset
        // plus 0; a NULL key is returned as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HealthSport readEntity(Cursor cursor, int offset) {
        HealthSport entity = new HealthSport();
        // Delegates to the three-argument readEntity so the column-to-field mapping lives in one
        // place.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthSport entity, int offset) {
        // Field i is read from column offset + i, the order of the Properties ordinals and of
        // CREATE TABLE; with offset 3, totalStepCount comes from column 4.
        entity.setSportDataId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.totalStepCount = cursor.getInt(offset + 1);
        entity.totalCalory = cursor.getInt(offset + 2);
        entity.totalDistance = cursor.getInt(offset + 3);
        entity.totalActiveTime = cursor.getInt(offset + 4);
        entity.setDId(cursor.getLong(offset + 5));
        // isNull is checked first so a NULL column becomes a null Date, not a Date built from
        // whatever getLong returns for NULL.
        entity.setDate(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
        entity.setYear(cursor.getInt(offset + 7));
        entity.setMonth(cursor.getInt(offset + 8));
        entity.setDay(cursor.getInt(offset + 9));
        entity.setStartTime(cursor.getInt(offset + 10));
        entity.setTimeSpace(cursor.getInt(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthSport entity, long rowId) {
        // The insert's row id becomes the entity's key, so later updates and deletes through this
        // DAO reach the new row; it is also returned as the key.
        entity.setSportDataId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HealthSport entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getSportDataId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthSport entity) {
        // Unlike getKey this dereferences entity, so it must not be null; false marks an entity
        // that has not been inserted yet.
        return entity.getSportDataId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entity objects may be refilled in place, which the
        // three-argument readEntity supports.
        return true;
    }
}
