/*
 * Maps HealthActivity beans to the HEALTH_ACTIVITY SQLite table through greenDAO's AbstractDao,
 * which calls these overrides during insert, update, load and query. Properties fixes each field's
 * ordinal, and that one number ties the parts together: createTable lists the columns in that
 * order, bindValues binds each field at ordinal plus one, and readEntity reads it at cursor offset
 * plus ordinal. On insert the base class binds the values, runs the statement and passes the new
 * rowid to updateKeyAfterInsert. A column added or moved must change in all of these places at
 * once.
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
 * DAO for table "HEALTH_ACTIVITY", for the entity HealthActivity.
 */
public class HealthActivityDao extends AbstractDao<HealthActivity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "HEALTH_ACTIVITY";

    /**
     * Properties of entity HealthActivity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is the cursor offset in readEntity and one less
         * than the bind index in bindValues; for example, Step is ordinal 15, so it is read at
         * offset+15 and bound at index 16. Only ActivityId is flagged as the primary key.
         */
        public final static Property ActivityId = new Property(0, Long.class, "activityId", true, "ACTIVITY_ID");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Durations = new Property(2, int.class, "durations", false, "DURATIONS");
        public final static Property Distance = new Property(3, int.class, "distance", false, "DISTANCE");
        public final static Property Calories = new Property(4, int.class, "calories", false, "CALORIES");
        public final static Property Max_hr_value = new Property(5, int.class, "max_hr_value", false, "MAX_HR_VALUE");
        public final static Property Avg_hr_value = new Property(6, int.class, "avg_hr_value", false, "AVG_HR_VALUE");
        public final static Property DId = new Property(7, long.class, "dId", false, "D_ID");
        public final static Property Date = new Property(8, java.util.Date.class, "date", false, "DATE");
        public final static Property Year = new Property(9, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(10, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(11, int.class, "day", false, "DAY");
        public final static Property Hour = new Property(12, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(13, int.class, "minute", false, "MINUTE");
        public final static Property Second = new Property(14, int.class, "second", false, "SECOND");
        public final static Property Step = new Property(15, int.class, "step", false, "STEP");
        public final static Property Hr_data_interval_minute = new Property(16, int.class, "hr_data_interval_minute", false, "HR_DATA_INTERVAL_MINUTE");
        public final static Property Hr_data_vlaue_json = new Property(17, String.class, "hr_data_vlaue_json", false, "HR_DATA_VLAUE_JSON");
    }

    public HealthActivityDao(DaoConfig config) {
        super(config);
    }

    public HealthActivityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must follow the Properties ordinals because binding and reading are
        // positional. An INTEGER PRIMARY KEY AUTOINCREMENT key left NULL on insert gets a fresh id
        // that SQLite never reuses. Only the key, DATE and the JSON column accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_ACTIVITY\" (" + //
                "\"ACTIVITY_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: activityId
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"DURATIONS\" INTEGER NOT NULL ," + // 2: durations
                "\"DISTANCE\" INTEGER NOT NULL ," + // 3: distance
                "\"CALORIES\" INTEGER NOT NULL ," + // 4: calories
                "\"MAX_HR_VALUE\" INTEGER NOT NULL ," + // 5: max_hr_value
                "\"AVG_HR_VALUE\" INTEGER NOT NULL ," + // 6: avg_hr_value
                "\"D_ID\" INTEGER NOT NULL ," + // 7: dId
                "\"DATE\" INTEGER ," + // 8: date
                "\"YEAR\" INTEGER NOT NULL ," + // 9: year
                "\"MONTH\" INTEGER NOT NULL ," + // 10: month
                "\"DAY\" INTEGER NOT NULL ," + // 11: day
                "\"HOUR\" INTEGER NOT NULL ," + // 12: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 13: minute
                "\"SECOND\" INTEGER NOT NULL ," + // 14: second
                "\"STEP\" INTEGER NOT NULL ," + // 15: step
                "\"HR_DATA_INTERVAL_MINUTE\" INTEGER NOT NULL ," + // 16: hr_data_interval_minute
                "\"HR_DATA_VLAUE_JSON\" TEXT);"); // 17: hr_data_vlaue_json
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS avoids an error when the table is absent; all stored activity rows are lost
        // either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_ACTIVITY\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity into an insert or update statement, using 1-based indices that are each
     * one above the matching Properties ordinal.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthActivity entity) {
        // Needed because the statement is reused: the null fields below are skipped rather than
        // bound, and without clearing they would keep the previous entity's values.
        stmt.clearBindings();

        Long activityId = entity.getActivityId();
        // A null key stays unbound (NULL), so SQLite assigns the id on insert.
        if (activityId != null) {
            stmt.bindLong(1, activityId);
        }
        stmt.bindLong(2, entity.type);
        stmt.bindLong(3, entity.durations);
        stmt.bindLong(4, entity.distance);
        stmt.bindLong(5, entity.calories);
        stmt.bindLong(6, entity.max_hr_value);
        stmt.bindLong(7, entity.avg_hr_value);
        stmt.bindLong(8, entity.getDId());

        Date date = entity.getDate();
        if (date != null) {
            // Stored as milliseconds since the epoch, the same number readEntity turns back into a
            // Date.
            stmt.bindLong(9, date.getTime());
        }
        stmt.bindLong(10, entity.getYear());
        stmt.bindLong(11, entity.getMonth());
        stmt.bindLong(12, entity.getDay());
        stmt.bindLong(13, entity.getHour());
        stmt.bindLong(14, entity.getMinute());
        stmt.bindLong(15, entity.getSecond());
        stmt.bindLong(16, entity.getStep());
        stmt.bindLong(17, entity.getHr_data_interval_minute());

        String hr_data_vlaue_json = entity.getHr_data_vlaue_json();
        if (hr_data_vlaue_json != null) {
            stmt.bindString(18, hr_data_vlaue_json);
        }
    }

    /**
     * Binds exactly what the DatabaseStatement overload binds, but for the plain Android statement
     * type; any column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthActivity entity) {
        stmt.clearBindings();

        Long activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindLong(1, activityId);
        }
        stmt.bindLong(2, entity.type);
        stmt.bindLong(3, entity.durations);
        stmt.bindLong(4, entity.distance);
        stmt.bindLong(5, entity.calories);
        stmt.bindLong(6, entity.max_hr_value);
        stmt.bindLong(7, entity.avg_hr_value);
        stmt.bindLong(8, entity.getDId());

        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(9, date.getTime());
        }
        stmt.bindLong(10, entity.getYear());
        stmt.bindLong(11, entity.getMonth());
        stmt.bindLong(12, entity.getDay());
        stmt.bindLong(13, entity.getHour());
        stmt.bindLong(14, entity.getMinute());
        stmt.bindLong(15, entity.getSecond());
        stmt.bindLong(16, entity.getStep());
        stmt.bindLong(17, entity.getHr_data_interval_minute());

        String hr_data_vlaue_json = entity.getHr_data_vlaue_json();
        if (hr_data_vlaue_json != null) {
            stmt.bindString(18, hr_data_vlaue_json);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset and returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HealthActivity readEntity(Cursor cursor, int offset) {
        // Builds an empty bean and fills it through the three-argument readEntity, so the column
        // mapping lives in one place.
        HealthActivity entity = new HealthActivity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthActivity entity, int offset) {
        // offset is where this entity's columns start in the cursor row, which lets the same code
        // read rows from joined queries; each field sits at offset plus its ordinal.
        entity.setActivityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.type = cursor.getInt(offset + 1);
        entity.durations = cursor.getInt(offset + 2);
        entity.distance = cursor.getInt(offset + 3);
        entity.calories = cursor.getInt(offset + 4);
        entity.max_hr_value = cursor.getInt(offset + 5);
        entity.avg_hr_value = cursor.getInt(offset + 6);
        entity.setDId(cursor.getLong(offset + 7));
        // DATE is nullable, so a NULL column becomes a null Date rather than a Date at time zero.
        entity.setDate(cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)));
        entity.setYear(cursor.getInt(offset + 9));
        entity.setMonth(cursor.getInt(offset + 10));
        entity.setDay(cursor.getInt(offset + 11));
        entity.setHour(cursor.getInt(offset + 12));
        entity.setMinute(cursor.getInt(offset + 13));
        entity.setSecond(cursor.getInt(offset + 14));
        entity.setStep(cursor.getInt(offset + 15));
        entity.setHr_data_interval_minute(cursor.getInt(offset + 16));
        entity.setHr_data_vlaue_json(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthActivity entity, long rowId) {
        // Called after insert with the new rowid; writing it into the entity lets later update and
        // delete calls find the same row.
        entity.setActivityId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HealthActivity entity) {
        // Accepts a null entity and returns null, whereas hasKey below dereferences its argument
        // and so needs a non-null entity.
        if (entity != null) {
            return entity.getActivityId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthActivity entity) {
        // True once the entity has an id, either assigned by insert or read from a row.
        return entity.getActivityId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to run updates for this entity type.
        return true;
    }
}
