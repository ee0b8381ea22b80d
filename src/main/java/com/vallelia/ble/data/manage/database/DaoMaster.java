/*
 * Builds the greenDAO schema for fourteen health tables. createAllTables creates them, and the
 * constructor registers each DAO class so its config lands in daoConfigMap. newSession passes that
 * map to a DaoSession, which builds the DAOs. OpenHelper creates the tables the first time Android
 * creates the database file. A new table must be added to createAllTables, the constructor and
 * DaoSession together, or its DAO will be missing from sessions.
 */
package com.vallelia.ble.data.manage.database;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the SDK health database (schema version 1): creates the
 * tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given to both the master and OpenHelper; Android's open helper compares it with the stored
     * version to choose between create and upgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        HealthActivityDao.createTable(db, ifNotExists);
        HealthBloodPressedDao.createTable(db, ifNotExists);
        HealthBloodPressedItemDao.createTable(db, ifNotExists);
        HealthHeartRateDao.createTable(db, ifNotExists);
        HealthHeartRateItemDao.createTable(db, ifNotExists);
        HealthHeartRateSecondDao.createTable(db, ifNotExists);
        HealthPressureDao.createTable(db, ifNotExists);
        HealthPressureItemDao.createTable(db, ifNotExists);
        HealthSleepDao.createTable(db, ifNotExists);
        HealthSleepItemDao.createTable(db, ifNotExists);
        HealthSpO2Dao.createTable(db, ifNotExists);
        HealthSpO2ItemDao.createTable(db, ifNotExists);
        HealthSportDao.createTable(db, ifNotExists);
        HealthSportItemDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        // Registration below builds a DaoConfig for each DAO class and stores it in daoConfigMap,
        // which sessions then clone.
        super(db, SCHEMA_VERSION);
        registerDaoClass(HealthActivityDao.class);
        registerDaoClass(HealthBloodPressedDao.class);
        registerDaoClass(HealthBloodPressedItemDao.class);
        registerDaoClass(HealthHeartRateDao.class);
        registerDaoClass(HealthHeartRateItemDao.class);
        registerDaoClass(HealthHeartRateSecondDao.class);
        registerDaoClass(HealthPressureDao.class);
        registerDaoClass(HealthPressureItemDao.class);
        registerDaoClass(HealthSleepDao.class);
        registerDaoClass(HealthSleepItemDao.class);
        registerDaoClass(HealthSpO2Dao.class);
        registerDaoClass(HealthSpO2ItemDao.class);
        registerDaoClass(HealthSportDao.class);
        registerDaoClass(HealthSportItemDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities by key, so loading one row twice in a session yields the
        // same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // IdentityScopeType.None turns that cache off; each load builds a new object.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables when the database is first created.
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false, since a freshly created database can hold no tables yet.
            createAllTables(db, false);
        }
    }
}
