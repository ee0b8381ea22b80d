/*
 * Maps HealthBloodPressedItem beans to HEALTH_BLOOD_PRESSED_ITEM through greenDAO's AbstractDao,
 * with the same layout as the daily blood pressure table. The ordinal of each entry in Properties
 * is its column position in createTable, its cursor offset in readEntity, and one less than its
 * bind index in bindValues, so all three must change together. The base class drives the calls;
 * after insert it passes the new rowid to updateKeyAfterInsert.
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
 * DAO for table "HEALTH_BLOOD_PRESSED_ITEM", for the entity HealthBloodPressedItem.
 */
public class HealthBloodPressedItemDao extends AbstractDao<HealthBloodPressedItem, Long> {

    public static final String TABLENAME = "HEALTH_BLOOD_PRESSED_ITEM";

    /**
     * Properties of entity HealthBloodPressedItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * For example, Date has ordinal 2, so it is read at offset+2 and bound at index 3.
         */
        public final static Property BloodPressedItemId = new Property(0, Long.class, "bloodPressedItemId", true, "BLOOD_PRESSED_ITEM_ID");
        public final static Property DId = new Property(1, long.class, "dId", false, "D_ID");
        public final static Property Date = new Property(2, java.util.Date.class, "date", false, "DATE");
        public final static Property Year = new Property(3, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(4, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(5, int.class, "day", false, "DAY");
    }

    public HealthBloodPressedItemDao(DaoConfig config) {
        super(config);
    }

    public HealthBloodPressedItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The key is an INTEGER PRIMARY KEY AUTOINCREMENT, so a NULL key on insert yields a new id
        // that is never reused. DATE is the only data column allowed to be NULL, matching the null
        // handling in the bind and read code.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_BLOOD_PRESSED_ITEM\" (" + //
                "\"BLOOD_PRESSED_ITEM_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: bloodPressedItemId
                "\"D_ID\" INTEGER NOT NULL ," + // 1: dId
                "\"DATE\" INTEGER ," + // 2: date
                "\"YEAR\" INTEGER NOT NULL ," + // 3: year
                "\"MONTH\" INTEGER NOT NULL ," + // 4: month
                "\"DAY\" INTEGER NOT NULL);"); // 5: day
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops all measurement rows; IF EXISTS turns a missing table into a no-op instead of an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_BLOOD_PRESSED_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthBloodPressedItem entity) {
        // Clearing first matters because the statement is reused and the skipped null key or date
        // would otherwise carry over from the last entity.
        stmt.clearBindings();

        Long bloodPressedItemId = entity.getBloodPressedItemId();
        // An unbound key is NULL, which lets SQLite assign the id on insert.
        if (bloodPressedItemId != null) {
            stmt.bindLong(1, bloodPressedItemId);
        }
        stmt.bindLong(2, entity.getDId());

        Date date = entity.getDate();
        if (date != null) {
            // Epoch milliseconds from getTime(), restored by readEntity through new Date(long).
            stmt.bindLong(3, date.getTime());
        }
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but for the Android statement type;
     * edits must go into both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthBloodPressedItem entity) {
        stmt.clearBindings();

        Long bloodPressedItemId = entity.getBloodPressedItemId();
        if (bloodPressedItemId != null) {
            stmt.bindLong(1, bloodPressedItemId);
        }
        stmt.bindLong(2, entity.getDId());

        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date.getTime());
        }
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HealthBloodPressedItem readEntity(Cursor cursor, int offset) {
        // Fills a fresh bean through the three-argument readEntity, so that method holds the only
        // column mapping.
        HealthBloodPressedItem entity = new HealthBloodPressedItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthBloodPressedItem entity, int offset) {
        // offset is the index of this entity's first column in the cursor row, so joined results
        // work too; each field is at offset plus its ordinal.
        entity.setBloodPressedItemId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDId(cursor.getLong(offset + 1));
        // NULL in DATE becomes a null Date rather than time zero.
        entity.setDate(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setYear(cursor.getInt(offset + 3));
        entity.setMonth(cursor.getInt(offset + 4));
        entity.setDay(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthBloodPressedItem entity, long rowId) {
        // Puts the insert's rowid into the bean so that later update or delete calls address that
        // row.
        entity.setBloodPressedItemId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HealthBloodPressedItem entity) {
        // Null-safe, unlike hasKey below, which dereferences the entity.
        if (entity != null) {
            return entity.getBloodPressedItemId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthBloodPressedItem entity) {
        return entity.getBloodPressedItemId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
