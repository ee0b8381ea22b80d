/*
 * Maps HealthSportItem objects, one slot of step data each, to rows of HEALTH_SPORT_ITEM for
 * greenDAO's AbstractDao. bindValues fills insert and update statements in Properties order,
 * readKey and readEntity read rows back from a cursor starting at a given offset, and
 * updateKeyAfterInsert copies the new row id into the entity. The table has the HEALTH_SPORT
 * layout without START_TIME and TIME_SPACE, so its statements use ten slots, not twelve.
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
 * DAO for table "HEALTH_SPORT_ITEM", for the entity HealthSportItem.
 */
public class HealthSportItemDao extends AbstractDao<HealthSportItem, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "HEALTH_SPORT_ITEM";

    /**
     * Properties of entity HealthSportItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only key property; a Long so an entity that has not been inserted can have a null
         * id.
         */
        public final static Property SportDataId = new Property(0, Long.class, "sportDataId", true, "SPORT_DATA_ID");
        public final static Property StepCount = new Property(1, int.class, "stepCount", false, "STEP_COUNT");
        public final static Property Calory = new Property(2, int.class, "calory", false, "CALORY");
        public final static Property Distance = new Property(3, int.class, "distance", false, "DISTANCE");
        public final static Property ActiveTime = new Property(4, int.class, "activeTime", false, "ACTIVE_TIME");
        public final static Property DId = new Property(5, long.class, "dId", false, "D_ID");
        /**
         * Nullable column holding epoch milliseconds.
         */
        public final static Property Date = new Property(6, java.util.Date.class, "date", false, "DATE");
        public final static Property Year = new Property(7, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(8, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(9, int.class, "day", false, "DAY");
    }

    public HealthSportItemDao(DaoConfig config) {
        super(config);
    }

    public HealthSportItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses CREATE TABLE IF NOT EXISTS when asked, so a second call on an existing table is
        // a no-op rather than an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must equal the Properties ordinals, because binding and reading go by
        // position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_SPORT_ITEM\" (" + //
                "\"SPORT_DATA_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: sportDataId
                "\"STEP_COUNT\" INTEGER NOT NULL ," + // 1: stepCount
                "\"CALORY\" INTEGER NOT NULL ," + // 2: calory
                "\"DISTANCE\" INTEGER NOT NULL ," + // 3: distance
                "\"ACTIVE_TIME\" INTEGER NOT NULL ," + // 4: activeTime
                "\"D_ID\" INTEGER NOT NULL ," + // 5: dId
                "\"DATE\" INTEGER ," + // 6: date
                "\"YEAR\" INTEGER NOT NULL ," + // 7: year
                "\"MONTH\" INTEGER NOT NULL ," + // 8: month
                "\"DAY\" INTEGER NOT NULL);"); // 9: day
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_SPORT_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthSportItem entity) {
        // Clearing first makes every slot skipped below (null key, null date) end up NULL instead
        // of keeping the previously bound entity's value.
        stmt.clearBindings();

        Long sportDataId = entity.getSportDataId();
        // Slot 1 stays unbound for a new entity so SQLite assigns the next AUTOINCREMENT id.
        if (sportDataId != null) {
            stmt.bindLong(1, sportDataId);
        }
        // Statement slot equals ordinal plus one: stepCount (ordinal 1) goes to slot 2, day
        // (ordinal 9) to slot 10.
        stmt.bindLong(2, entity.stepCount);
        stmt.bindLong(3, entity.calory);
        stmt.bindLong(4, entity.distance);
        stmt.bindLong(5, entity.activeTime);
        stmt.bindLong(6, entity.getDId());

        // A null date leaves slot 7 NULL; otherwise its getTime milliseconds are stored.
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(7, date.getTime());
        }
        stmt.bindLong(8, entity.getYear());
        stmt.bindLong(9, entity.getMonth());
        stmt.bindLong(10, entity.getDay());
    }

    /**
     * Copy of the method above for Android's SQLiteStatement; both must change together when a
     * column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthSportItem entity) {
        stmt.clearBindings();

        Long sportDataId = entity.getSportDataId();
        if (sportDataId != null) {
            stmt.bindLong(1, sportDataId);
        }
        stmt.bindLong(2, entity.stepCount);
        stmt.bindLong(3, entity.calory);
        stmt.bindLong(4, entity.distance);
        stmt.bindLong(5, entity.activeTime);
        stmt.bindLong(6, entity.getDId());

        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(7, date.getTime());
        }
        stmt.bindLong(8, entity.getYear());
        stmt.bindLong(9, entity.getMonth());
        stmt.bindLong(10, entity.getDay());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key is returned as null so callers can tell a missing key from 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HealthSportItem readEntity(Cursor cursor, int offset) {
        HealthSportItem entity = new HealthSportItem();
        // Builds an empty entity and fills it through the three-argument readEntity.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthSportItem entity, int offset) {
        // Each field comes from column offset plus its ordinal; with offset 0 the key is column 0
        // and day is column 9.
        entity.setSportDataId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.stepCount = cursor.getInt(offset + 1);
        entity.calory = cursor.getInt(offset + 2);
        entity.distance = cursor.getInt(offset + 3);
        entity.activeTime = cursor.getInt(offset + 4);
        entity.setDId(cursor.getLong(offset + 5));
        // Checks isNull first so a NULL DATE becomes a null Date rather than one built from the
        // column's numeric value.
        entity.setDate(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
        entity.setYear(cursor.getInt(offset + 7));
        entity.setMonth(cursor.getInt(offset + 8));
        entity.setDay(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthSportItem entity, long rowId) {
        // Stores the insert's row id as the entity key and returns it, so the same object can be
        // updated or deleted afterwards.
        entity.setSportDataId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HealthSportItem entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getSportDataId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthSportItem entity) {
        // Throws on a null entity; returns false for an entity that has never been inserted.
        return entity.getSportDataId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Signals that the three-argument readEntity may refill an existing entity object.
        return true;
    }
}
