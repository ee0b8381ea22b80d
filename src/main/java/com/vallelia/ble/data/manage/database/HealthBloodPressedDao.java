/*
 * Maps HealthBloodPressed beans to the HEALTH_BLOOD_PRESSED table through greenDAO's AbstractDao.
 * The ordinals in Properties drive everything: createTable declares columns in that order,
 * bindValues puts each field at ordinal plus one, and readEntity takes it from cursor offset plus
 * ordinal. After an insert, the base class hands the rowid to updateKeyAfterInsert, which stores
 * it in the bean so later updates target that row.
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
 * DAO for table "HEALTH_BLOOD_PRESSED", for the entity HealthBloodPressed.
 */
public class HealthBloodPressedDao extends AbstractDao<HealthBloodPressed, Long> {

    public static final String TABLENAME = "HEALTH_BLOOD_PRESSED";

    /**
     * Properties of entity HealthBloodPressed.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key, so it is bound at index 1 and read at offset+0; Day, ordinal 5, is
         * bound at 6 and read at offset+5.
         */
        public final static Property BloodPressedId = new Property(0, Long.class, "bloodPressedId", true, "BLOOD_PRESSED_ID");
        public final static Property DId = new Property(1, long.class, "dId", false, "D_ID");
        public final static Property Date = new Property(2, java.util.Date.class, "date", false, "DATE");
        public final static Property Year = new Property(3, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(4, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(5, int.class, "day", false, "DAY");
    }

    public HealthBloodPressedDao(DaoConfig config) {
        super(config);
    }

    public HealthBloodPressedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The key column aliases SQLite's rowid, so inserting with it NULL yields a new,
        // never-reused id. DATE is the only nullable data column, which matches the null checks in
        // bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_BLOOD_PRESSED\" (" + //
                "\"BLOOD_PRESSED_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: bloodPressedId
                "\"D_ID\" INTEGER NOT NULL ," + // 1: dId
                "\"DATE\" INTEGER ," + // 2: date
                "\"YEAR\" INTEGER NOT NULL ," + // 3: year
                "\"MONTH\" INTEGER NOT NULL ," + // 4: month
                "\"DAY\" INTEGER NOT NULL);"); // 5: day
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes every stored daily blood pressure row; IF EXISTS keeps a missing table from
        // raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_BLOOD_PRESSED\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthBloodPressed entity) {
        // Clears the reused statement first, because skipped null fields would otherwise keep the
        // previous entity's bindings.
        stmt.clearBindings();

        Long bloodPressedId = entity.getBloodPressedId();
        // Leaving a null key unbound makes the insert let SQLite choose the id.
        if (bloodPressedId != null) {
            stmt.bindLong(1, bloodPressedId);
        }
        stmt.bindLong(2, entity.getDId());

        Date date = entity.getDate();
        if (date != null) {
            // Kept as epoch milliseconds, the same number that readEntity converts back to a Date.
            stmt.bindLong(3, date.getTime());
        }
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
    }

    /**
     * Binds exactly what the DatabaseStatement overload binds, for the Android statement type; the
     * two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthBloodPressed entity) {
        stmt.clearBindings();

        Long bloodPressedId = entity.getBloodPressedId();
        if (bloodPressedId != null) {
            stmt.bindLong(1, bloodPressedId);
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
    public HealthBloodPressed readEntity(Cursor cursor, int offset) {
        // Creates an empty bean and delegates to the three-argument readEntity so the column
        // mapping exists only once.
        HealthBloodPressed entity = new HealthBloodPressed();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthBloodPressed entity, int offset) {
        // Each field is read at offset plus its ordinal, so this works whether the entity's
        // columns start at 0 or later in a joined row.
        entity.setBloodPressedId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDId(cursor.getLong(offset + 1));
        // A NULL DATE column gives back a null Date, not time zero.
        entity.setDate(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setYear(cursor.getInt(offset + 3));
        entity.setMonth(cursor.getInt(offset + 4));
        entity.setDay(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthBloodPressed entity, long rowId) {
        // Stores the rowid SQLite returned for the insert, so the bean now passes hasKey.
        entity.setBloodPressedId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HealthBloodPressed entity) {
        // Returns null for a null entity; hasKey below has no such check and needs a non-null
        // argument.
        if (entity != null) {
            return entity.getBloodPressedId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthBloodPressed entity) {
        return entity.getBloodPressedId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
