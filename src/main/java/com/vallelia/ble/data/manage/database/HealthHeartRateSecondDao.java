/*
 * Maps HealthHeartRateSecond to the HEALTH_HEART_RATE_SECOND table under greenDAO's AbstractDao.
 * bindValues writes eleven 1-based parameters in the same order that createTable declares the
 * columns, and readEntity reads them back from a cursor starting at a given offset. After an
 * insert, updateKeyAfterInsert stores the SQLite row id in dataId. The entity's items list never
 * passes through this class, so only the header fields of a record persist.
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
 * DAO for table "HEALTH_HEART_RATE_SECOND", for the entity HealthHeartRateSecond.
 */
public class HealthHeartRateSecondDao extends AbstractDao<HealthHeartRateSecond, Long> {

    public static final String TABLENAME = "HEALTH_HEART_RATE_SECOND";

    /**
     * Properties of entity HealthHeartRateSecond.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key, marked by the true flag. Each ordinal matches the column position
         * in createTable and the cursor offset in readEntity.
         */
        public final static Property DataId = new Property(0, Long.class, "dataId", true, "DATA_ID");
        public final static Property Year = new Property(1, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(2, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(3, int.class, "day", false, "DAY");
        public final static Property Hour = new Property(4, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(5, int.class, "minute", false, "MINUTE");
        public final static Property Second = new Property(6, int.class, "second", false, "SECOND");
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
        public final static Property StartTime = new Property(8, int.class, "startTime", false, "START_TIME");
        /**
         * D_ID and DATE come after START_TIME at ordinals 9 and 10. Adding a column before them
         * would shift both the bind indexes and the cursor offsets.
         */
        public final static Property DId = new Property(9, long.class, "dId", false, "D_ID");
        public final static Property Date = new Property(10, java.util.Date.class, "date", false, "DATE");
    }

    public HealthHeartRateSecondDao(DaoConfig config) {
        super(config);
    }

    public HealthHeartRateSecondDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, repeating the call on an existing table does nothing instead
        // of throwing an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT lets SQLite pick DATA_ID when it is left NULL. DATE is the only other
        // nullable column, which matches the null check in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_HEART_RATE_SECOND\" (" + //
                "\"DATA_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dataId
                "\"YEAR\" INTEGER NOT NULL ," + // 1: year
                "\"MONTH\" INTEGER NOT NULL ," + // 2: month
                "\"DAY\" INTEGER NOT NULL ," + // 3: day
                "\"HOUR\" INTEGER NOT NULL ," + // 4: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 5: minute
                "\"SECOND\" INTEGER NOT NULL ," + // 6: second
                "\"TYPE\" INTEGER NOT NULL ," + // 7: type
                "\"START_TIME\" INTEGER NOT NULL ," + // 8: startTime
                "\"D_ID\" INTEGER NOT NULL ," + // 9: dId
                "\"DATE\" INTEGER);"); // 10: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_HEART_RATE_SECOND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthHeartRateSecond entity) {
        // Statements are reused, so bindings are cleared first. Otherwise an unbound dataId or
        // date would keep the previous entity's value.
        stmt.clearBindings();

        Long dataId = entity.getDataId();
        // A null dataId leaves parameter 1 as NULL, so the insert gets a new row id.
        if (dataId != null) {
            stmt.bindLong(1, dataId);
        }
        stmt.bindLong(2, entity.getYear());
        stmt.bindLong(3, entity.getMonth());
        stmt.bindLong(4, entity.getDay());
        // These five values are read straight from public fields because the entity has no getters
        // for them. For example, second goes to parameter 7 and returns from cursor column
        // offset+6.
        stmt.bindLong(5, entity.hour);
        stmt.bindLong(6, entity.minute);
        stmt.bindLong(7, entity.second);
        stmt.bindLong(8, entity.type);
        stmt.bindLong(9, entity.startTime);
        stmt.bindLong(10, entity.getDId());

        Date date = entity.getDate();
        if (date != null) {
            // The date is stored as epoch milliseconds in the last parameter. A null date leaves
            // the column NULL.
            stmt.bindLong(11, date.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthHeartRateSecond entity) {
        // Android's statement type takes the same eleven bindings in the same order as the
        // DatabaseStatement overload, so the two must be changed together.
        stmt.clearBindings();

        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(1, dataId);
        }
        stmt.bindLong(2, entity.getYear());
        stmt.bindLong(3, entity.getMonth());
        stmt.bindLong(4, entity.getDay());
        stmt.bindLong(5, entity.hour);
        stmt.bindLong(6, entity.minute);
        stmt.bindLong(7, entity.second);
        stmt.bindLong(8, entity.type);
        stmt.bindLong(9, entity.startTime);
        stmt.bindLong(10, entity.getDId());

        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(11, date.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read. A NULL there gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HealthHeartRateSecond readEntity(Cursor cursor, int offset) {
        HealthHeartRateSecond entity = new HealthHeartRateSecond();
        // Delegates to the three-argument overload, which can also refill an existing instance.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthHeartRateSecond entity, int offset) {
        // Offsets start at 0 from offset, one below the matching bind index.
        entity.setDataId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The time parts are assigned as fields directly, because this entity only has getters for
        // them.
        entity.year = cursor.getInt(offset + 1);
        entity.month = cursor.getInt(offset + 2);
        entity.day = cursor.getInt(offset + 3);
        entity.hour = cursor.getInt(offset + 4);
        entity.minute = cursor.getInt(offset + 5);
        entity.second = cursor.getInt(offset + 6);
        entity.type = cursor.getInt(offset + 7);
        entity.startTime = cursor.getInt(offset + 8);
        entity.setDId(cursor.getLong(offset + 9));
        // A NULL DATE column gives a null Date.
        entity.setDate(cursor.isNull(offset + 10) ? null : new Date(cursor.getLong(offset + 10)));
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthHeartRateSecond entity, long rowId) {
        // rowId is the key SQLite assigned. Storing it makes hasKey true for later updates and
        // deletes.
        entity.setDataId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HealthHeartRateSecond entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getDataId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthHeartRateSecond entity) {
        // There is no null check here, so the entity must be non-null.
        return entity.getDataId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports the entity as changeable in place, which updateKeyAfterInsert and the refilling
        // readEntity overload rely on.
        return true;
    }
}
