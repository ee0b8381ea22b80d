/*
 * Maps HealthHeartRateItem to the HEALTH_HEART_RATE_ITEM table under greenDAO's AbstractDao, which
 * makes every call here. On a write, AbstractDao hands a prepared statement to bindValues, which
 * fills 1-based parameters in column order. On a read, it passes a cursor and a starting column
 * offset to readKey and readEntity. After an insert, updateKeyAfterInsert copies the SQLite row id
 * into the entity. The column order in createTable, the Properties ordinals, the bind indexes and
 * the cursor offsets must all agree, or values land in the wrong fields.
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
 * DAO for table "HEALTH_HEART_RATE_ITEM", for the entity HealthHeartRateItem.
 */
public class HealthHeartRateItemDao extends AbstractDao<HealthHeartRateItem, Long> {

    public static final String TABLENAME = "HEALTH_HEART_RATE_ITEM";

    /**
     * Properties of entity HealthHeartRateItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key, marked by the true flag. Each ordinal equals the column's position
         * in createTable and its cursor offset in readEntity.
         */
        public final static Property HeartRateDataId = new Property(0, Long.class, "heartRateDataId", true, "HEART_RATE_DATA_ID");
        public final static Property HeartRaveValue = new Property(1, int.class, "HeartRaveValue", false, "HEART_RAVE_VALUE");
        public final static Property DId = new Property(2, long.class, "dId", false, "D_ID");
        public final static Property Date = new Property(3, java.util.Date.class, "date", false, "DATE");
        public final static Property OffsetMinute = new Property(4, int.class, "offsetMinute", false, "OFFSET_MINUTE");
        public final static Property Year = new Property(5, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(6, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(7, int.class, "day", false, "DAY");
    }

    public HealthHeartRateItemDao(DaoConfig config) {
        super(config);
    }

    public HealthHeartRateItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, calling this on an existing table does nothing instead of
        // throwing an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT lets SQLite assign the key when HEART_RATE_DATA_ID is left NULL. DATE is
        // the only other nullable column, which matches the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_HEART_RATE_ITEM\" (" + //
                "\"HEART_RATE_DATA_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: heartRateDataId
                "\"HEART_RAVE_VALUE\" INTEGER NOT NULL ," + // 1: HeartRaveValue
                "\"D_ID\" INTEGER NOT NULL ," + // 2: dId
                "\"DATE\" INTEGER ," + // 3: date
                "\"OFFSET_MINUTE\" INTEGER NOT NULL ," + // 4: offsetMinute
                "\"YEAR\" INTEGER NOT NULL ," + // 5: year
                "\"MONTH\" INTEGER NOT NULL ," + // 6: month
                "\"DAY\" INTEGER NOT NULL);"); // 7: day
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_HEART_RATE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthHeartRateItem entity) {
        // Statements are reused from one entity to the next, so old bindings are cleared first.
        // Otherwise a slot skipped for a null id or date would keep the previous entity's value.
        stmt.clearBindings();

        Long heartRateDataId = entity.getHeartRateDataId();
        // A null key leaves parameter 1 unbound, which SQLite treats as NULL, so an insert gets a
        // fresh row id.
        if (heartRateDataId != null) {
            stmt.bindLong(1, heartRateDataId);
        }
        // Parameter 2 holds the sample value, read from the public field because the entity has no
        // getter for it.
        stmt.bindLong(2, entity.HeartRaveValue);
        stmt.bindLong(3, entity.getDId());

        Date date = entity.getDate();
        if (date != null) {
            // The date is bound as milliseconds since the epoch. A null date leaves parameter 4
            // unbound, so the stored value is NULL.
            stmt.bindLong(4, date.getTime());
        }
        stmt.bindLong(5, entity.getOffsetMinute());
        stmt.bindLong(6, entity.getYear());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getDay());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthHeartRateItem entity) {
        // Android's own statement type takes the same bindings in the same order as the
        // DatabaseStatement overload, so the two must be changed together.
        stmt.clearBindings();

        Long heartRateDataId = entity.getHeartRateDataId();
        if (heartRateDataId != null) {
            stmt.bindLong(1, heartRateDataId);
        }
        stmt.bindLong(2, entity.HeartRaveValue);
        stmt.bindLong(3, entity.getDId());

        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(4, date.getTime());
        }
        stmt.bindLong(5, entity.getOffsetMinute());
        stmt.bindLong(6, entity.getYear());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getDay());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset is read. A NULL there gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HealthHeartRateItem readEntity(Cursor cursor, int offset) {
        HealthHeartRateItem entity = new HealthHeartRateItem();
        // Delegates to the three-argument overload, which AbstractDao can also use to refill an
        // instance that already exists.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthHeartRateItem entity, int offset) {
        // Cursor positions count from offset starting at 0, while bind indexes start at 1. For
        // example, cursor column offset+1 is parameter 2 in bindValues.
        entity.setHeartRateDataId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHeartRaveValue(cursor.getInt(offset + 1));
        entity.setDId(cursor.getLong(offset + 2));
        // A NULL DATE column gives a null Date, which mirrors the skipped binding on write.
        entity.setDate(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setOffsetMinute(cursor.getInt(offset + 4));
        entity.setYear(cursor.getInt(offset + 5));
        entity.setMonth(cursor.getInt(offset + 6));
        entity.setDay(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthHeartRateItem entity, long rowId) {
        // rowId is the key SQLite assigned on insert. Writing it back makes hasKey return true, so
        // later updates and deletes can find the row.
        entity.setHeartRateDataId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HealthHeartRateItem entity) {
        // A null entity has no key, so this returns null instead of throwing.
        if (entity != null) {
            return entity.getHeartRateDataId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthHeartRateItem entity) {
        // Unlike getKey, this has no null check, so the entity passed in must be non-null.
        return entity.getHeartRateDataId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports the entity as changeable in place, which updateKeyAfterInsert and the refilling
        // readEntity overload depend on.
        return true;
    }
}
